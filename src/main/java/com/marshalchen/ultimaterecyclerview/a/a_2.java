package com.marshalchen.ultimaterecyclerview.a;

import com.marshalchen.ultimaterecyclerview.e_2;

public abstract class a_2<T, BINDHOLDER> extends e_2 {
}
