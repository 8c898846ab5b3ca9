package com.briteto.jyengine.render;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;

import com.briteto.common.util.LogUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

/**
 * GLSurfaceView that is also a WebRTC VideoSink. onFrame is called on a different thread from the
 * GL thread, and the two hand frames over through framelock.
 */
public class JySurfaceViewRender extends GLSurfaceView implements VideoSink {

    /**
     * framelock is static, so every instance of this view shares it.
     */
    public static final Object framelock = new Object();//定义锁用于数据同步

    public ByteBuffer mYuvBuffer,mBufferU,mBufferV;
    public int frameWidth, frameHeight;
    public YuvFrameRenderer mRenderer;
    public String TAG="JySurfaceViewRender";
    @Nullable public VideoFrame pendingFrame;
    @Nullable private VideoFrame.I420Buffer pendingI420;


    /**
     * 构造函数
     * @param context 上下文
     * @param attrs 属性
     */
    public JySurfaceViewRender(Context context, AttributeSet attrs) {
        super(context, attrs);
        //EGL Config：RGBA各8位，深度16位，无模板缓冲
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        //EGL Context：设置版本OPENGL ES 2.0
        setEGLContextClientVersion(2);
        //Set the Renderer for drawing on the GLSurfaceView.
        mRenderer=new YuvFrameRenderer();
        setRenderer(mRenderer);
        //保持屏幕常亮
        setKeepScreenOn(true);
        //If the render mode is RENDERMODE_CONTINUOUSLY, the renderer is called repeatedly to re-render the scene.
        //If the renderMode is RENDERMODE_WHEN_DIRTY, the renderer only rendered when the surface is created,
        // or when requestRender is called
        setRenderMode(RENDERMODE_CONTINUOUSLY);
    }

    @Override
    public void onFrame(VideoFrame videoFrame) {

        // The swap of pendingFrame and the plane buffers happens under the lock, so it cannot
        // interleave with the release in onDrawFrame.
        synchronized(framelock) {
            if (pendingFrame != null) {
                LogUtil.d("onFrame: drop");
                pendingFrame.release();
                pendingI420.release();
            }
            pendingFrame = videoFrame;
            // Retain keeps the frame's buffer alive after onFrame returns. The matching release is
            // done on the GL thread after the frame has been seen, or here when it is dropped.
            pendingFrame.retain();
            // Rotated dimensions are what uploadTexture later receives as the texture size.
            frameWidth = pendingFrame.getRotatedWidth();
            frameHeight = pendingFrame.getRotatedHeight();
            pendingI420 = pendingFrame.getBuffer().toI420();
            mYuvBuffer = pendingI420.getDataY();
            mBufferU = pendingI420.getDataU();
            mBufferV = pendingI420.getDataV();
        }

    }

    /**
     * Runs on the GL thread. In continuous mode onDrawFrame is called repeatedly, but it only
     * draws when a new frame is pending.
     */
    public class YuvFrameRenderer implements GLSurfaceView.Renderer{
        /**
         * 当OpenGL渲染窗在第一次创建或者被重新创建的时候会调用这个方法
         * @param gl gl
         * @param config EGLConfig
         */
        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            // Runs again whenever the surface is recreated, because GL objects from a lost context
            // must be rebuilt.
            ShaderManager.compileShader();
            Yuv2RgbFilter.initShader();
            Yuv2RgbFilter.generateTexture();
            Yuv2RgbFilter.updateVertexParam();
        }
        /**
         * 当OpenGL渲染窗被调整大小的时候，会调用这个方法。width、height是新窗口的宽和高。
         * Respond to the changed surface size (e.g. rotating screen to(从) landscape)
         */
        @Override
        public void onSurfaceChanged(GL10 gl, int viewportWidth, int viewportHeight) {
            //设置视窗大小及位置
            GLES20.glViewport(0, 0, viewportWidth, viewportHeight);
        }

        @Override
        public void onDrawFrame(GL10 gl) {

            // These stay null until the first frame arrives, so nothing is drawn before then.
            if(mYuvBuffer == null|| mBufferU==null||mBufferV==null)
                return;
            boolean isUpdate;
            // The upload and the release below run under the lock, so onFrame cannot swap the
            // planes in between.
            synchronized (framelock) {
                //读取标记位，有新数据时才绘制
                isUpdate = pendingFrame != null;

            if (isUpdate){
                // Rewind each plane so the upload reads it from its first byte.
                mYuvBuffer.position(0);
                mBufferU.position(0);
                mBufferV.position(0);

                Buffer[] bufferYUV = new Buffer[3];
                bufferYUV[0] = mYuvBuffer;
                bufferYUV[1] = mBufferU;
                bufferYUV[2] = mBufferV;

                //Clear the window with RGBA
                GLES20.glClearColor(1.0f, 0.0f, 1.0f, 1.0f);
                //  Set mask to indicate which buffer to clear.
                //Clear color buffer（COLOR_BUFFER_BIT）
                //Clear depth buffer（DEPTH_BUFFER_BIT）
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
                Yuv2RgbFilter.uploadTexture(frameWidth, frameHeight, bufferYUV);
                //Render all vertexes at one time
                GLES20.glDrawArrays(
                        GLES20.GL_TRIANGLE_STRIP,
                        0,//从0开始
                        4//四个顶点，组成一个矩形
                );
                Yuv2RgbFilter.disableVertexAttribArray();

                Log.e("YuvRgbRender","onDrawFrame");
            }


            // This runs on every call, so the pending frame is released once the GL thread has
            // passed over it, drawn or not.
                //释放已绘制的帧
                if (pendingFrame != null) {
                    pendingFrame.release();
                    pendingFrame = null;
                    pendingI420.release();
                    pendingI420 = null;
                }
            }
        }
    }
}
