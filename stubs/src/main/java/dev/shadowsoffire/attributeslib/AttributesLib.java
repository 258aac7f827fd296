// Apothic Attributes stand-in: the attack strength of the attack being dealt.
package dev.shadowsoffire.attributeslib;

public class AttributesLib {
    public static float localAtkStrength = 1;
}
