package com.zalnolin.mayca.domain.entity;

/**
 * Declares no members, so it adds no behaviour to the entity package.
 */
public class Checkin_$$ExternalSynthetic0 {}
