package com.RenraZo.activity;

public final class R {
}
