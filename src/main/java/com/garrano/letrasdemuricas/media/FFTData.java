package com.garrano.letrasdemuricas.media;

public class FFTData {
  /**
   * Keeps the caller's array without copying, so both share its contents.
   */
  public byte [] bytes;
  
  /**
   * Encapsulates raw FFT data.
   * 
   * @param originalBytes
   *          raw FFT data.
   */
  public FFTData(byte[] originalBytes){
    this.bytes = originalBytes;
  }
}
