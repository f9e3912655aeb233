package com.garrano.letrasdemuricas.media;

public class AudioData {
  /**
   * Keeps the caller's array without copying, so both share its contents.
   */
  public byte [] bytes;
  
  /**
   * Encapsulates raw audio data.
   * 
   * @param originalBytes
   *          raw audio data.
   */
  public AudioData(byte[] originalBytes){
    this.bytes = originalBytes;
  }
}
