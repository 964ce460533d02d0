package com.yifants.sdk;

/**
 * Stand-in for the publisher SDK's consent answer.
 */
public interface GDPRListener {
    void agree();

    void disagree();
}
