/*
 * Converts between bytes and standard Base64 text that uses '+', '/' and '=' padding. A static
 * block fills two lookup tables: encodeTable maps each 6-bit value to its character, and
 * decodeTable maps ASCII characters back to 0 to 63, with -1 for any other character. encode packs
 * every 3 input bytes into 4 characters and pads the last group. decode strips whitespace, checks
 * every character and the padding, and returns null for any malformed input.
 */
package com.quatavo.sdk.util;

public final class Base64Codec {
      private static final char[] encodeTable; /* encode table, from binary to
          character (6 bit to 7 bit ASCII) */

      private static final byte[] decodeTable; /* decode table, from
          character to binary */


  	static {
          int i;
          int j;
      //init decodeTable;
  	    decodeTable = new byte[128];
   	    for (i = 0; i < decodeTable.length; i++) {
   	    			  decodeTable[i] = (byte) -1;
  	    }
  	    /*'A'-'Z' is ASCII 65-90 */
  	    for (i = 'Z'; i >= 'A'; i--) {
  	        decodeTable[i] = (byte) (i - 'A');
  	    }
  	        /*'a'-'z' is ASCII 97-122 */
  	    for (i = 'z'; i >= 'a'; i--) {
  	        decodeTable[i] = (byte) (i - 'a' + 26);
  	    }
  	        /*'0'-'9' is ASCII 48-57 */
  	    for (i = '9'; i >= '0'; i--) {
  	        decodeTable[i] = (byte) (i - '0' + 52);
  	    }

  	    // '>' and '?' are ASCII 62 and 63, the values that '+' and '/' take in encodeTable.
  	    decodeTable['+'] = (byte) '>';
  	    decodeTable['/'] = (byte) '?';
  	        // initialize encode table;
  	    encodeTable = new char[64];
  	    /*0-25 is ASCII 'A'-'Z' */
  	    for (i = 0; i <= 25; i++) {
  	        encodeTable[i] = (char) ('A' + i);
  	    }
  	       /*26-51 is ASCII 'a'-'z' */

  	    for (i = 26, j = 0; i <= 51; i++, j++) {
  	        encodeTable[i] = (char) ('a' + j);
  	    }
  	    /* 52-61 is ASCII '0' - '9' */
  	    for (i = 52, j = 0; i <= 61; i++, j++) {
  	        encodeTable[i] = (char) ('0' + j);
  	    }
  	    encodeTable[62] = (char) '+';
  	    encodeTable[63] =  (char) '/';
  	}

  	/**
  	* encode byte[] to string
  	*
  	* @param input
  	* @return encoded string, or null for null input
  	*/
  	public static String encode(byte[] input) {
  		if (input == null) {
                return null;
            }
              // Works in bits: byteNum is 8 per input byte, each 24-bit group yields 4 characters,
              // and a leftover of 8 or 16 bits yields one more padded group. For 4 bytes that is
              // 32 bits, groupNum 1, remainder 8 and a buffer of 8 characters.
              int byteNum = input.length<<3;
              if (byteNum == 0) {
                  return "";
              }

              int i;
              int pos = 0;

              int sidx = 0;
              int remainder = byteNum % 24;
              int groupNum = byteNum/24;
              char[] buffer = new char[(remainder == 0) ? groupNum << 2
                      : ((groupNum + 1) << 2)];
              for (i = 0; i <groupNum ; i++) {
                  byte data1 = input[pos++];
                  byte data2 = input[pos++];
                  byte data3 = input[pos++];
                  byte data2Low =  (byte) (data2 & 0xf);
                  byte data1Low =  (byte) (data1 & 0x3);

                    byte remDat1High;
                    // Java's >> keeps the sign, so for a negative byte the shifted int has ones in
                    // its high bits; XOR with 192 clears the two bits above the 6-bit value,
                    // giving what an unsigned shift would. For 0xFF: -1 >> 2 is -1, and XOR 192
                    // leaves 0x3F in the low byte, index 63.
                    if ((data1 & 128) == 0) {
                        remDat1High = (byte) (data1 >> 2);
                    } else {
                        remDat1High = (byte) ((data1 >> 2) ^ 192);
                    }
                    byte remDat2High;

                    if ((data2 & 128) == 0) {
                        remDat2High = (byte) (data2 >> 4);
                    } else {
                        remDat2High =  (byte) ((data2 >> 4) ^ 240);
                    }
                    byte remDat3High;
                    if ((data3 & 128) == 0) {
                        remDat3High = (byte) (data3 >> 6);
                    } else {
                        remDat3High = (byte) ((data3 >> 6) ^ 252);
                    }

                  // Worked example for the bytes of "Man" (77, 97, 110): 77 >> 2 is 19 ('T'); 97
                  // >> 4 is 6, plus (77 & 3) << 4 = 16, gives 22 ('W'); 110 >> 6 is 1, plus (97 &
                  // 15) << 2 = 4, gives 5 ('F'); 110 & 63 is 46 ('u'), so the output is "TWFu".
                  buffer[sidx++] = encodeTable[remDat1High];
                  buffer[sidx++] = encodeTable[remDat2High | (data1Low << 4)];
                  buffer[sidx++] = encodeTable[remDat3High | (data2Low << 2)];
                  buffer[sidx++] = encodeTable[data3 & 0x3f];
              }
              /* padding */
              if (remainder == 8) {
                  // One leftover byte gives two characters plus "=="; for the single byte 77 the
                  // output is "TQ==" (19, then 1 << 4 = 16).
                  byte data1 = input[pos];
                  byte data1Low = (byte) (data1 & 0x3);
                  byte remDat1High;
                  if ((data1 & 128) == 0) {
                      remDat1High = (byte) (data1 >> 2);
                  } else {
                      remDat1High = (byte) ((data1 >> 2) ^ 192);
                  }
                  buffer[sidx++] = encodeTable[remDat1High];
                  buffer[sidx++] = encodeTable[(data1Low << 4)];
                  buffer[sidx++] = '=';
                  buffer[sidx++] = '=';

              } else if (remainder == 16) {
                  // Two leftover bytes give three characters plus one '='; the low 4 bits of the
                  // second byte fill the top of the third character.
                  byte data1 = input[pos++];
                  byte data2 = input[pos];
                  byte data2Low = (byte) (data2 & 0xf);
                  byte data1Low = (byte) (data1 & 0x3);
                  byte remDat1High;
                  if ((data1 & 128) == 0) {
                      remDat1High = (byte) (data1 >> 2);
                  } else {
                      remDat1High = (byte) ((data1 >> 2) ^ 192);
                  }
                  byte remDat2High;

                  if ((data2 & 128) == 0) {
                      remDat2High = (byte) (data2 >> 4);
                  } else {
                      remDat2High = (byte) ((data2 >> 4) ^ 240);
                  }

                  buffer[sidx++] = encodeTable[remDat1High];
                  buffer[sidx++] =
                          encodeTable[remDat2High | (data1Low << 4)];
                  buffer[sidx++] = encodeTable[(data2Low << 2)];
                  buffer[sidx++] = '=';
              }

    	    return new String(buffer);
    	}

    /**
    * Checks whether the character is the padding character '='.
    */
    private static boolean isPadding(char c) {
        return c == (char) '=';
    }


    /**
      * Decodes a Base64 string, ignoring whitespace.
      *
      * @param input
      * @return Decoded byte array, or null if the input is not valid.
      */
     public static byte[] decode(String input) {


    	 if (input == null) {

             return null;
         }

         // Whitespace (space, CR, LF, tab) is counted first and, if there is any, the other
         // characters are copied out, so line-wrapped input decodes the same as a single line.
         char[] chunck = input.toCharArray();
         int temp = 0;
         int length;

         if (chunck == null) {
             length = 0;
         } else {
             for (char aChunck : chunck) {
                 if ((aChunck == ' ') || (aChunck == '\r') ||
                         (aChunck == '\n') || (aChunck == '\t')) {
                     temp++;
                 }
             }

             if (temp == 0) {
                 length = chunck.length;
             } else {

                 char[] temporaryChunk = new char[chunck.length - temp];

                 for (int loopIndex = 0, temporaryIndex = 0; loopIndex < chunck.length;
                      loopIndex++) {

                     if ((chunck[loopIndex] != ' ') && (chunck[loopIndex] != '\r') &&
                             (chunck[loopIndex] != '\n') && (chunck[loopIndex] != '\t')) {

                         temporaryChunk[temporaryIndex++] = chunck[loopIndex];
                     }
                 }

                 chunck = temporaryChunk;
                 length = temporaryChunk.length;
             }
         }

         // After whitespace is removed the text must be a whole number of 4-character groups;
         // empty or whitespace-only input returns an empty array.
         if (length % 4 != 0) {
             return null;
         }

         int numberQuadruple = (length) / 4;

         if (numberQuadruple == 0) {
             return new byte[0];
         }

         byte decodedData[];
         byte b1 = 0, b2 = 0, b3 = 0, b4 = 0;
         char d1, d2, d3, d4;

         int loopIndex = 0;
         int dataIndex = 0;

         // Sized for full groups only; when the last group is padded, a shorter copy is returned
         // instead.
         decodedData = new byte[(numberQuadruple) * 3];

         // Every group but the last must be four data characters; '=' is not in decodeTable, so
         // padding anywhere but the end returns null.
         for (int i = 0; i < numberQuadruple - 1; i++) {

             if (!isValidBase64Char(d1 = chunck[dataIndex++]) ||
                     !isValidBase64Char(d2 = chunck[dataIndex++]) ||
                     !isValidBase64Char(d3 = chunck[dataIndex++]) ||
                     !isValidBase64Char(d4 = chunck[dataIndex++])) {

                 return null;//if found "no data" just return null
             }

             b1 = decodeTable[d1];
             b2 = decodeTable[d2];
             b3 = decodeTable[d3];
             b4 = decodeTable[d4];

             // Each group turns four 6-bit values into three bytes; table values are 0 to 63, so
             // the shifts see no sign bits and the byte casts drop anything above 8 bits.
             decodedData[loopIndex++] = (byte) (b1 << 2 | b2 >> 4);
             decodedData[loopIndex++] = (byte) ((b2 & 0xf) << 4 | (b3 >> 2) & 0xf);
             decodedData[loopIndex++] = (byte) (b3 << 6 | b4);
         }
         // last quadruple: first two characters must be data
         if (!isValidBase64Char(d1 = chunck[dataIndex++]) ||
                 !isValidBase64Char(d2 = chunck[dataIndex++])) {

             return null;//if found "no data" just return null
         }

         b1 = decodeTable[d1];
         b2 = decodeTable[d2];

         d3 = chunck[dataIndex++];
         d4 = chunck[dataIndex++];

         if (!isValidBase64Char(d3) || !isValidBase64Char(d4)) {
             if (isPadding(d3) && isPadding(d4)) {       //Check if they are PAD characters
                 // With "==" only 8 data bits are kept, so the 4 leftover bits of the second
                 // character must be zero; for "TQ==", b1 is 19, b2 is 16, and (19 << 2) | (16 >>
                 // 4) = 77.
                 if ((b2 & 0xf) != 0) { //last 4 bits should be zero
                     return null;
                 }
                 byte[] tempData = new byte[loopIndex + 1];
                 System.arraycopy(decodedData, 0, tempData, 0, loopIndex);
                 tempData[loopIndex] = (byte) (b1 << 2 | b2 >> 4);
                 return tempData;
             } else if (!isPadding(d3) && isPadding(d4)) {

            // One PAD character
                 b3 = decodeTable[d3];

                 // With a single '=' 16 data bits are kept, so the 2 leftover bits of the third
                 // character must be zero.
                 if ((b3 & 3) != 0) { //If last two bits are not zero
                     return null;
                 }


                 byte[] tempData = new byte[loopIndex + 2];
                 System.arraycopy(decodedData, 0, tempData, 0, loopIndex);
                 tempData[loopIndex] = (byte) ((b1 << 2) | (b2 >> 4));
                 tempData[loopIndex + 1] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));

                 return tempData;


             } else {
                 // A '=' in the third place followed by a data character, or any other invalid
                 // character in the last group, is rejected here.
                 return null;//if found "no data" just return null
             }
         }

         // no padding: full last quadruple
         b3 = decodeTable[d3];
         b4 = decodeTable[d4];

         decodedData[loopIndex++] = (byte) ( b1 << 2 | b2 >> 4);
         decodedData[loopIndex++] = (byte) ( (b2 & 0xf) << 4 | ( (b3 >> 2) & 0xf));
         decodedData[loopIndex++] = (byte) ( b3 << 6 | b4);

         return decodedData;
     }

     /**
      * Check to see if the given character is part of the base64
      * character set.
      *
      * @param octect The octect under test.
      * @return <code>true</code> if the octect is valid base64 character.
      */
     private static boolean isValidBase64Char(char octect) {
         return (octect < 128) && (decodeTable[octect]) != -1;
     }
  }
