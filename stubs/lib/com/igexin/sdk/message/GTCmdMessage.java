// Stand-in for Getui push SDK: a command receipt (the project reads none of its fields).
package com.igexin.sdk.message;

public class GTCmdMessage {
}
