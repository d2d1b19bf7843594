// Stand-in for Getui push SDK: a notification message (the project reads none of its fields).
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
