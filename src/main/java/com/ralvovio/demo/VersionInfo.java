package com.ralvovio.demo;

/** A symbol version with its block table: the EC codewords per block and the groups of blocks. */
final class VersionInfo {

  private final int versionNumber;
  private final BlockTable blockTable;

  VersionInfo(int versionNumber, BlockTable blockTable) {
    this.versionNumber = versionNumber;
    this.blockTable = blockTable;
  }

  int getVersionNumber() {
    return versionNumber;
  }

  BlockTable getBlockTable() {
    return blockTable;
  }

  static final class BlockTable {
    private final int ecCodewords;
    private final BlockGroup[] groups;

    /**
     * Every block in every group has ecCodewords EC codewords. E.g. groups (2, 15) and (2, 16)
     * give 4 blocks holding 2*15 + 2*16 = 62 data codewords.
     */
    BlockTable(int ecCodewords, BlockGroup... groups) {
      this.ecCodewords = ecCodewords;
      this.groups = groups;
    }

    int getEcCodewords() {
      return ecCodewords;
    }

    BlockGroup[] getGroups() {
      // Returns the stored array itself, so writes to it change this table.
      return groups;
    }
  }

  /** count blocks of dataCodewords data codewords each. */
  static final class BlockGroup {
    private final int count;
    private final int dataCodewords;

    BlockGroup(int count, int dataCodewords) {
      this.count = count;
      this.dataCodewords = dataCodewords;
    }

    int getCount() {
      return count;
    }

    int getDataCodewords() {
      return dataCodewords;
    }
  }
}
