/*
 * Builds a new map on each call of retrieve, pairing three fixed 64-character hex keys with fixed
 * encoded string values. Callers get a fresh mutable copy, so changes they make do not affect
 * later calls.
 */
package com.u.securekeys;

import java.util.HashMap;

final class ProcessedMap {

    public static final HashMap retrieve() {
        HashMap<String, String> resultMap = new HashMap<String, String>();
        resultMap.put("30ee547ce476552034ce4dfd1b31a4c199832dc8df93635c1b2e9da0397a0764", "3hewVP/saPv2Kv/MYWSQvxYlJ7WIM4TF6qMwA1krOiYQSFLAT3FAHQzOQwuIHf9MlLYVIMGjBtA4FGW2KdBIQT==");
        resultMap.put("e8bf8370e986e30432e8acab13b85de2bf140a096e8b620f9054f10ac4c1a6b5", "3hewNZ/oyTa7Zd/XTDMRtzKsK6DYX6TO3fItE8icMmSVTHUKC6OOUIpICpsXBl6KemseROmnPPUbRDbzNj6lcF==");
        resultMap.put("14c2529eb4498c5d1ffd6915d05bf58a91bdda796af59f41d480d11c099d0479", "3hewLA/stQq8Si/NIVOWjvCyH3JXX1CQ3gEsQ3syYnSVuX4+LlKJnRbedwCv0NS3oRR1KeQTXw+oUv9j7C0G0s==");
        return resultMap;
    }

}
