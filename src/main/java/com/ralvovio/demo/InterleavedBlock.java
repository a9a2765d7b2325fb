/*
 * Splits an interleaved codeword stream back into per-block arrays, using the block layout from
 * VersionInfo. deinterleave allocates one block for each count in each group. It then fills data
 * codewords row by row across all blocks, adds one more data codeword to the longer blocks, and
 * fills error-correction codewords the same way. Input whose length does not match the layout is
 * rejected.
 */
package com.ralvovio.demo;

final class InterleavedBlock {

  private final int dataLength;
  private final byte[] data;

  private InterleavedBlock(int dataLength, byte[] data) {
    this.dataLength = dataLength;
    this.data = data;
  }

  /**
   * 解交织
   */
  static InterleavedBlock[] deinterleave(byte[] rawCodewords, VersionInfo versionInfo) {

    VersionInfo.BlockTable blockTable = versionInfo.getBlockTable();
    VersionInfo.BlockGroup[] groups = blockTable.getGroups();

    // 总的数据块数
    int totalBlockNum = 0;
    for (VersionInfo.BlockGroup blockGroup : groups) {
      totalBlockNum += blockGroup.getCount();
    }

    // 初始化结果集参数
    InterleavedBlock[] result = new InterleavedBlock[totalBlockNum];

    int nextBlock = 0;
    // 遍历所有group
    for (VersionInfo.BlockGroup group : groups) {
      // 某个group块数
      int blockCount = group.getCount();
      // 表示该group中单个块的有效数据量
      int dataCodewordsNum = group.getDataCodewords();
      // 每块的纠错码字数
      int ecCodewordsPerBlock = blockTable.getEcCodewords();
      int blockLength = dataCodewordsNum + ecCodewordsPerBlock;
      // 设置每个值的参数
      for (int j = 0; j < blockCount; j++, nextBlock++) {
        result[nextBlock] = new InterleavedBlock(dataCodewordsNum, new byte[blockLength]);
      }
    }

    // 较长块的数据码字数
    int longerLength = result[0].data.length - blockTable.getEcCodewords();
    // 较短块的数据码字数
    int shorterLength = longerLength - 1;

    // 填充有效数据
    int rawIndex = 0;
    for (int row = 0; row < shorterLength; row++) {
      for (int col = 0; col < totalBlockNum; col++) {
        result[col].data[row] = rawCodewords[rawIndex++];
      }
    }

    // 版本 24 只有前 8 个块多一个数据码字
    boolean isVersion24 = versionInfo.getVersionNumber() == 24;
    int longerBlockCount = isVersion24 ? 8 : totalBlockNum;
    // 继续填充数据
    for (int colIndex = 0; colIndex < longerBlockCount; colIndex++) {
      result[colIndex].data[shorterLength] = rawCodewords[rawIndex++];
    }

    // 填充纠错码字
    int maxLength = result[0].data.length;
    for (int row = longerLength; row < maxLength; row++) {
      for (int col = 0; col < totalBlockNum; col++) {
        // 当前列
        int blockIndex = isVersion24 ? (col + 8) % totalBlockNum : col;
        // 版本 24 中第 8 块之后的块少一个数据码字，下标前移一位
        int offset = isVersion24 && blockIndex > 7 ? row - 1 : row;
        result[blockIndex].data[offset] = rawCodewords[rawIndex++];
      }
    }

    // Input that is too short fails earlier with ArrayIndexOutOfBoundsException; leftover bytes
    // are caught here.
    if (rawIndex != rawCodewords.length) {
      throw new IllegalArgumentException();
    }

    return result;
  }

  byte[] getData() {
    return this.data;
  }

  int getDataLength() {
    return dataLength;
  }
}
