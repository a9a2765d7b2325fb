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
    for (VersionInfo.BlockGroup blockInfo : groups) {
      totalBlockNum += blockInfo.getCount();
    }

    // 初始化结果集参数
    InterleavedBlock[] result = new InterleavedBlock[totalBlockNum];

    int valueIndex = 0;
    // 遍历所有group
    for (VersionInfo.BlockGroup group : groups) {
      // 某个group块数
      int blockCount = group.getCount();
      // 表示该group中单个块的有效数据量
      int dataCodewordsNum = group.getDataCodewords();
      // 每块的纠错码字数
      int verCgNum = blockTable.getEcCodewords();
      int defaultVal = dataCodewordsNum + verCgNum;
      // 设置每个值的参数
      for (int j = 0; j < blockCount; j++, valueIndex++) {
        result[valueIndex] = new InterleavedBlock(dataCodewordsNum, new byte[defaultVal]);
      }
    }

    // 较长块的数据码字数
    int block0Length = result[0].data.length - blockTable.getEcCodewords();
    // 较短块的数据码字数
    int shorterLength = block0Length - 1;

    // case 1 填充有效数据
    int bitIndex = 0;
    for (int row = 0; row < shorterLength; row++) {
      for (int col = 0; col < totalBlockNum; col++) {
        result[col].data[row] = rawCodewords[bitIndex++];
      }
    }

    // 版本 24 只有前 8 个块多一个数据码字
    boolean type = versionInfo.getVersionNumber() == 24;
    int groupMaxNum = type ? 8 : totalBlockNum;
    // 继续填充数据
    for (int colIndex = 0; colIndex < groupMaxNum; colIndex++) {
      result[colIndex].data[shorterLength] = rawCodewords[bitIndex++];
    }

    // 填充纠错码字
    int maxLength = result[0].data.length;
    for (int jj = block0Length; jj < maxLength; jj++) {
      for (int colParent = 0; colParent < totalBlockNum; colParent++) {
        // 当前列
        int blockIndex = type ? (colParent + 8) % totalBlockNum : colParent;
        // 版本 24 中第 8 块之后的块少一个数据码字，下标前移一位
        int offset = type && blockIndex > 7 ? jj - 1 : jj;
        result[blockIndex].data[offset] = rawCodewords[bitIndex++];
      }
    }

    if (bitIndex != rawCodewords.length) {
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
