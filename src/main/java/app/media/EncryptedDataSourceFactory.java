/*
 * Produces media3 data sources that decrypt a local file as the player reads it. Each source opens
 * the file at the requested position and builds its own cipher, with the counter advanced to that
 * position's block. It then drops the bytes before the position and caps its reads at the
 * requested length. A given transferListener is attached to every source created. open must come
 * before read, and close releases the stream.
 */
package app.media;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.channels.Channels;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads the downloaded files, which are stored encrypted with AES/CTR, for the player. CTR lets a
 * read start at any position: the counter is moved to the position's block.
 */
public final class EncryptedDataSourceFactory implements DataSource.Factory {
    /**
     * Only its algorithm and provider are used, since each source builds its own instance and
     * sources never share cipher state.
     */
    public final Cipher cipher;
    public final SecretKeySpec key;
    public final IvParameterSpec iv;
    public final TransferListener transferListener;

    public EncryptedDataSourceFactory(Cipher cipher, SecretKeySpec key, IvParameterSpec iv, TransferListener transferListener) {
        this.cipher = cipher;
        this.key = key;
        this.iv = iv;
        this.transferListener = transferListener;
    }

    @Override
    public DataSource createDataSource() {
        EncryptedDataSource dataSource = new EncryptedDataSource();
        if (transferListener != null) {
            dataSource.addTransferListener(transferListener);
        }
        return dataSource;
    }

    final class EncryptedDataSource extends BaseDataSource {
        private Uri uri;
        private InputStream input;
        private long bytesRemaining;

        EncryptedDataSource() {
            // false marks the source as not a network source.
            super(false);
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            uri = dataSpec.uri;
            transferInitializing(dataSpec);
            RandomAccessFile file = new RandomAccessFile(new File(uri.getPath()), "r");
            // Rounded down to a 16-byte block. For position 37 this is 32, so the counter below is
            // the IV plus 2 and 5 bytes are then skipped.
            long blockStart = dataSpec.position - dataSpec.position % 16;
            file.seek(blockStart);
            // toByteArray can give 17 bytes with a sign byte, or fewer than 16. The copy below
            // keeps the low 16 bytes right-aligned, so the counter wraps at 128 bits.
            byte[] counter = new BigInteger(1, iv.getIV()).add(BigInteger.valueOf(blockStart / 16)).toByteArray();
            byte[] ivBytes = new byte[16];
            int n = Math.min(16, counter.length);
            System.arraycopy(counter, counter.length - n, ivBytes, 16 - n, n);
            Cipher streamCipher;
            try {
                streamCipher = Cipher.getInstance(cipher.getAlgorithm(), cipher.getProvider());
                streamCipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(ivBytes));
            } catch (Exception e) {
                // The file is closed here because no stream owns it yet when init fails.
                file.close();
                throw new IOException(e);
            }
            input = new CipherInputStream(Channels.newInputStream(file.getChannel()), streamCipher);
            // The bytes before the position within its block are read and dropped.
            byte[] skipped = new byte[16];
            int skip = (int) (dataSpec.position - blockStart);
            while (skip > 0) {
                // skip is below 16, so it always fits the 16-byte buffer.
                int read = input.read(skipped, 0, skip);
                if (read < 0) {
                    break;
                }
                skip -= read;
            }
            // With no length requested, the source runs to the end of the file from the position.
            // CTR adds no padding, so encrypted and plain sizes match.
            bytesRemaining = dataSpec.length != C.LENGTH_UNSET ? dataSpec.length : file.length() - dataSpec.position;
            transferStarted(dataSpec);
            return bytesRemaining;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            if (length == 0) {
                return 0;
            }
            if (bytesRemaining == 0) {
                return C.RESULT_END_OF_INPUT;
            }
            // Reads never pass bytesRemaining, so a bounded DataSpec ends exactly at its length.
            int read = input.read(buffer, offset, (int) Math.min(length, bytesRemaining));
            if (read == -1) {
                return C.RESULT_END_OF_INPUT;
            }
            bytesRemaining -= read;
            bytesTransferred(read);
            return read;
        }

        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public void close() throws IOException {
            uri = null;
            if (input != null) {
                input.close();
                input = null;
                // transferEnded is reported only when a stream was opened, pairing it with the
                // transferStarted from open.
                transferEnded();
            }
        }
    }
}
