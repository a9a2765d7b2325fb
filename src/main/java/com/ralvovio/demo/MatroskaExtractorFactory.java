/*
 * Supplies ExoPlayer with extractors for Matroska content, building a fresh extractor on each
 * call.
 */
package com.ralvovio.demo;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;

import java.util.List;
import java.util.Map;

public final class MatroskaExtractorFactory implements ExtractorsFactory {
    @Override
    public final Extractor[] createExtractors() {
        // The no-argument form returns a new array holding one new MatroskaExtractor.
        return new Extractor[] {new MatroskaExtractor()};
    }

    /**
     * This only calls the interface default, so behaviour is as if it were not overridden; uri and
     * responseHeaders pass through unchanged.
     */
    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return ExtractorsFactory.super.createExtractors(uri, responseHeaders);
    }
}
