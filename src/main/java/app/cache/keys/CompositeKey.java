package app.cache.keys;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.Key;

/**
 * 复合 Key 实现
 * 将一个 Key 和一个整型组合作为一个键
 */
public final class CompositeKey implements Key {
    public final int tag;
    public final Key key;

    /**
     * 初始化一个新的 CompositeKey 实例
     *
     * @param position 整型标记
     * @param key 被组合的键
     */
    public CompositeKey(int position, Key key) {
        this.tag = position;
        this.key = key;
    }

    /**
     * 更新摘要
     *
     * @param md MessageDigest 实例
     */
    @Override
    public void updateDiskCacheKey(MessageDigest md) {
        // The wrapped key goes in first and the tag after it. Swapping the order changes every
        // digest already stored.
        key.updateDiskCacheKey(md);
        // The tag is written as 4 big-endian bytes, so 1 becomes 00 00 00 01.
        byte[] data = ByteBuffer.allocate(4).putInt(tag).array();
        md.update(data);
    }

    /**
     * 比较两个 CompositeKey 是否相等
     *
     * @param o 待比较的对象
     * @return 是否相等
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof CompositeKey) {
            CompositeKey ck = (CompositeKey) o;
            // equals and hashCode both use tag and key, which keeps them consistent for hash maps.
            return tag == ck.tag
                    && key.equals(ck.key);
        } else {
            return false;
        }
    }

    /**
     * 获取哈希码
     *
     * @return 哈希码
     */
    @Override
    public int hashCode() {
        return Util.hashCode(key, tag);
    }
}
