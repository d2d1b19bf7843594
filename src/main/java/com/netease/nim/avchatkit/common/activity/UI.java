package com.netease.nim.avchatkit.common.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the kit's screens.
 */
public class UI extends AppCompatActivity {
}
