package com.ralvovio.demo;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;

import java.util.Map;

public final class MatroskaExtractorFactory implements ExtractorFactory {
    @Override
    public final Extractor[] createExtractors() {
        // The no-argument form returns the array from MatroskaExtractor.OooO0OO() as is.
        return MatroskaExtractor.OooO0OO();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // Delegates to the shared default with this factory, so both overloads give the same
        // extractors.
        return ExtractorFactoryDefaults.createExtractors(this, uri, map);
    }
}
