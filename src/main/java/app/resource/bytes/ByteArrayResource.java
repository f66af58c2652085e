package app.resource.bytes;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.util.Objects;

/**
 * ByteArrayResource 类实现了 Resource 接口，用于封装字节数组作为资源。
 */
public class ByteArrayResource implements Resource<byte[]> {
    public final byte[] bytes;

    /**
     * 构造方法，接收一个字节数组作为参数。
     *
     * @param bytes 需要封装的字节数组。
     * @throws NullPointerException 如果传入的字节数组为 null，则抛出异常。
     */
    public ByteArrayResource(@NonNull byte[] bytes) {
        this.bytes = Objects.requireNonNull(bytes, "Argument must not be null");
    }

    /**
     * 获取资源类型，表示该资源是一个字节数组。
     *
     * @return byte[] 的 Class 对象。
     */
    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    /**
     * 获取封装的字节数组。
     *
     * @return 字节数组。
     */
    @NonNull
    @Override
    public byte[] get() {
        // Returns the stored array itself, so changes made by a caller show through in this
        // resource.
        return bytes;
    }

    /**
     * 获取字节数组的大小，即数组的长度。
     *
     * @return 字节数组的长度（字节数）。
     */
    @Override
    public int getSize() {
        // The size is the array length in bytes; for example, a 1024-element array reports 1024.
        return bytes.length;
    }

    /**
     * 回收资源，字节数组是普通的 Java 数组，无需特殊处理，所以这里是一个空实现。
     */
    @Override
    public void recycle() {
        // 无需回收
    }
}
