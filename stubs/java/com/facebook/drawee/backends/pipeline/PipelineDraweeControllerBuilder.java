// Stand-in for Fresco's PipelineDraweeControllerBuilder (com.facebook.drawee.backends.pipeline): collects the uri and listener of a controller, reusing the old controller when given one.
package com.facebook.drawee.backends.pipeline;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;

public class PipelineDraweeControllerBuilder {
    private String uri;
    private DraweeController oldController;
    private ControllerListener<? super ImageInfo> listener;

    public PipelineDraweeControllerBuilder setUri(String uri) {
        this.uri = uri;
        return this;
    }

    public PipelineDraweeControllerBuilder setOldController(DraweeController oldController) {
        this.oldController = oldController;
        return this;
    }

    public PipelineDraweeControllerBuilder setControllerListener(ControllerListener<? super ImageInfo> listener) {
        this.listener = listener;
        return this;
    }

    public PipelineDraweeController build() {
        if (oldController instanceof PipelineDraweeController) {
            PipelineDraweeController reused = (PipelineDraweeController) oldController;
            reused.detach();
            reused.initialize(uri, listener);
            return reused;
        }
        PipelineDraweeController controller = new PipelineDraweeController();
        controller.initialize(uri, listener);
        return controller;
    }
}
