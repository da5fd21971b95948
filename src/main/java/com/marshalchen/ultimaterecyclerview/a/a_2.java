package com.marshalchen.ultimaterecyclerview.a;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

public abstract class a_2<T, BINDHOLDER> extends UltimateViewAdapter {
}
