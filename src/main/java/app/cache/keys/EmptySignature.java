/*
 * A Glide key that adds nothing to a disk-cache digest and is shared through one static instance,
 * so combining it with other keys leaves their digest bytes unchanged.
 */
package app.cache.keys;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/**
 * 空签名数据签名，不改变输入数据
 *
 */
public final class EmptySignature implements Key {
    /**
     * 实例对象
     */
    public static final EmptySignature instance = new EmptySignature();

    /**
     * 更新摘要
     *
     * @param messageDigest MessageDigest 对象
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) { }

    /**
     * 转为字符串
     *
     * @return 字符串
     */
    @Override
    public String toString() {
        return "EmptySignature";
    }
}
