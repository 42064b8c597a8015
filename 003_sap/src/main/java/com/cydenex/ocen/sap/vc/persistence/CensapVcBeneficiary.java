/*
 * Maps one row of table CENSAP_VC_BENEFICIARY to an object with eight columns and runs JDBC
 * insert, update, delete, read and query statements for it. Two byte masks hold one bit per
 * column: __flagsNul records which columns are SQL NULL, and __flagsMod records which columns were
 * assigned since the last load or write. Every setter updates both masks. insert and update build
 * their SQL from the modified bits, and the OPTIMIST_LOCK column, kept between 1 and 99, makes
 * update and delete fail on rows changed since they were read. Static helpers run searches,
 * counts, sums and MIN/MAX over caller-supplied WHERE text, and newId fills the key from a
 * database sequence.
 */
package com.cydenex.ocen.sap.vc.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A new instance has every column null and none modified, so insert() on it writes only
 * OPTIMIST_LOCK. The usual order is to set fields (and newId) before insert, or to read/search,
 * change fields, then update or delete.
 */
public class CensapVcBeneficiary {

    /**
     * The column order here fixes the bind order in insertAll. OPTIMIST_LOCK is the eighth
     * placeholder, after UPDATE_DATE, even though its flag bit 0x08 sits between the type and
     * program bits.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENSAP_VC_BENEFICIARY(ID_BENEFICIARY,BENEFICIARY,TYPE_BENEFICIARY,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
    /**
     * Matches only when both key and lock agree, so a row whose lock has moved since it was read
     * is left in place and delete() sees zero rows.
     */
    private static final String SQL_DELETE = "DELETE FROM CENSAP_VC_BENEFICIARY WHERE ID_BENEFICIARY=? AND OPTIMIST_LOCK=?";
    /**
     * Used by read(), which loads only the first row returned.
     */
    private static final String SQL_READ = "SELECT * FROM CENSAP_VC_BENEFICIARY WHERE ID_BENEFICIARY=?";

    private long idBeneficiary;
    private String beneficiary;
    private String typeBeneficiary;
    private long optimistLock;
    private String updateProgram;
    private String updateUser;
    private Date createDate;
    private Date updateDate;

    /**
     * Null mask, one bit per column: 0x01 id, 0x02 beneficiary, 0x04 type, 0x08 lock, 0x10
     * program, 0x20 user, 0x40 create date, 0x80 update date. It starts at 0xFF, so a fresh
     * object's columns all count as NULL even where the primitive field holds 0.
     */
    private byte __flagsNul = (byte) 0xFFL;
    /**
     * Same bit layout as the null mask. A set bit means the column was assigned since the last
     * load, insert or update, so insert() or update() will write it.
     */
    private byte __flagsMod = (byte) 0x00L;

    public long getIdBeneficiary() {
        return idBeneficiary;
    }

    /**
     * AND with 0xFE clears only the id's null bit and keeps the rest; for example, 0xFF becomes
     * 0xFE.
     */
    public void setIdBeneficiary(long _idBeneficiary) {
        this.idBeneficiary = _idBeneficiary;
        this.__flagsMod |= (byte) 0x01L;
        this.__flagsNul = (byte) (this.__flagsNul & 0xFEL);
    }

    /**
     * The 0 is only a placeholder; every writer checks the null bit and binds SQL NULL instead of
     * this value.
     */
    public void setNullIdBeneficiary() {
        this.idBeneficiary = 0;
        this.__flagsMod |= (byte) 0x01L;
        this.__flagsNul |= (byte) 0x01L;
    }

    /**
     * Delegates to sumByCriteria. If no rows match, the SUM is NULL, which comes back as 0.0.
     */
    public static double sumIdBeneficiary(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_BENEFICIARY");
    }

    public boolean isNullIdBeneficiary() {
        return (this.__flagsNul & 0x01L) != 0L;
    }

    /**
     * Never returns null: both a null field and the literal text "null" come back as an empty
     * string. isNullBeneficiary reports the real null state.
     */
    public String getBeneficiary() {
        if (this.beneficiary == null) {
            return "";
        }
        if (this.beneficiary.equals("null")) {
            return "";
        }
        return this.beneficiary;
    }

    /**
     * Passing null sets the null bit, which makes this act like setNullBeneficiary; any non-null
     * string clears that bit.
     */
    public void setBeneficiary(String _beneficiary) {
        this.beneficiary = _beneficiary;
        this.__flagsMod |= (byte) 0x02L;
        this.__flagsNul = (byte) (this.beneficiary == null ? this.__flagsNul | 0x02L : this.__flagsNul & 0xFDL);
    }

    public void setNullBeneficiary() {
        this.beneficiary = null;
        this.__flagsMod |= (byte) 0x02L;
        this.__flagsNul |= (byte) 0x02L;
    }

    public boolean isNullBeneficiary() {
        return (this.__flagsNul & 0x02L) != 0L;
    }

    /**
     * Uses the same normalization as getBeneficiary: null and "null" both read as empty.
     */
    public String getTypeBeneficiary() {
        if (this.typeBeneficiary == null) {
            return "";
        }
        if (this.typeBeneficiary.equals("null")) {
            return "";
        }
        return this.typeBeneficiary;
    }

    public void setTypeBeneficiary(String _typeBeneficiary) {
        this.typeBeneficiary = _typeBeneficiary;
        this.__flagsMod |= (byte) 0x04L;
        this.__flagsNul = (byte) (this.typeBeneficiary == null ? this.__flagsNul | 0x04L : this.__flagsNul & 0xFBL);
    }

    public void setNullTypeBeneficiary() {
        this.typeBeneficiary = null;
        this.__flagsMod |= (byte) 0x04L;
        this.__flagsNul |= (byte) 0x04L;
    }

    public boolean isNullTypeBeneficiary() {
        return (this.__flagsNul & 0x04L) != 0L;
    }

    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * insert, insertAll and update all set this themselves after writing. A value set by the
     * caller therefore matters only as the expected lock in the WHERE clause of update and delete.
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.__flagsMod |= (byte) 0x08L;
        this.__flagsNul = (byte) (this.__flagsNul & 0xF7L);
    }

    public void setNullOptimistLock() {
        this.optimistLock = 0;
        this.__flagsMod |= (byte) 0x08L;
        this.__flagsNul |= (byte) 0x08L;
    }

    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return (this.__flagsNul & 0x08L) != 0L;
    }

    /**
     * Uses the same normalization as getBeneficiary.
     */
    public String getUpdateProgram() {
        if (this.updateProgram == null) {
            return "";
        }
        if (this.updateProgram.equals("null")) {
            return "";
        }
        return this.updateProgram;
    }

    public void setUpdateProgram(String _updateProgram) {
        this.updateProgram = _updateProgram;
        this.__flagsMod |= (byte) 0x10L;
        this.__flagsNul = (byte) (this.updateProgram == null ? this.__flagsNul | 0x10L : this.__flagsNul & 0xEFL);
    }

    public void setNullUpdateProgram() {
        this.updateProgram = null;
        this.__flagsMod |= (byte) 0x10L;
        this.__flagsNul |= (byte) 0x10L;
    }

    public boolean isNullUpdateProgram() {
        return (this.__flagsNul & 0x10L) != 0L;
    }

    /**
     * Uses the same normalization as getBeneficiary.
     */
    public String getUpdateUser() {
        if (this.updateUser == null) {
            return "";
        }
        if (this.updateUser.equals("null")) {
            return "";
        }
        return this.updateUser;
    }

    public void setUpdateUser(String _updateUser) {
        this.updateUser = _updateUser;
        this.__flagsMod |= (byte) 0x20L;
        this.__flagsNul = (byte) (this.updateUser == null ? this.__flagsNul | 0x20L : this.__flagsNul & 0xDFL);
    }

    public void setNullUpdateUser() {
        this.updateUser = null;
        this.__flagsMod |= (byte) 0x20L;
        this.__flagsNul |= (byte) 0x20L;
    }

    public boolean isNullUpdateUser() {
        return (this.__flagsNul & 0x20L) != 0L;
    }

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Stores the date with its time part removed by the helper. The null bit follows the value the
     * helper returns, not the argument.
     */
    public void setCreateDate(Date _createDate) {
        this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        this.__flagsMod |= (byte) 0x40L;
        this.__flagsNul = (byte) (this.createDate == null ? this.__flagsNul | 0x40L : this.__flagsNul & 0xBFL);
    }

    /**
     * Keeps the value exactly as passed, time included. copy() uses this variant so that a copied
     * date is not truncated again.
     */
    public void setCreateDateExtended(Date _createDate) {
        this.createDate = _createDate;
        this.__flagsMod |= (byte) 0x40L;
        this.__flagsNul = (byte) (this.createDate == null ? this.__flagsNul | 0x40L : this.__flagsNul & 0xBFL);
    }

    public void setNullCreateDate() {
        this.createDate = null;
        this.__flagsMod |= (byte) 0x40L;
        this.__flagsNul |= (byte) 0x40L;
    }

    public boolean isNullCreateDate() {
        return (this.__flagsNul & 0x40L) != 0L;
    }

    /**
     * Returns the stored reference itself; changing that object does not touch the modified flags.
     */
    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date _updateDate) {
        this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        this.__flagsMod |= (byte) 0x80L;
        this.__flagsNul = (byte) (this.updateDate == null ? this.__flagsNul | 0x80L : this.__flagsNul & 0x7FL);
    }

    public void setUpdateDateExtended(Date _updateDate) {
        this.updateDate = _updateDate;
        this.__flagsMod |= (byte) 0x80L;
        this.__flagsNul = (byte) (this.updateDate == null ? this.__flagsNul | 0x80L : this.__flagsNul & 0x7FL);
    }

    public void setNullUpdateDate() {
        this.updateDate = null;
        this.__flagsMod |= (byte) 0x80L;
        this.__flagsNul |= (byte) 0x80L;
    }

    public boolean isNullUpdateDate() {
        return (this.__flagsNul & 0x80L) != 0L;
    }

    /**
     * Rebuilds the object through its setters. The copy has the same null state but every modified
     * bit set, so insert() on it writes all eight columns. Strings pass through the getters, so a
     * stored literal "null" arrives as an empty string. Date fields refer to the same Date objects
     * as the source.
     */
    public CensapVcBeneficiary copy() {
        CensapVcBeneficiary newObj = new CensapVcBeneficiary();
        if ((this.__flagsNul & 0x01L) != 0L) {
            newObj.setNullIdBeneficiary();
        } else {
            newObj.setIdBeneficiary(this.getIdBeneficiary());
        }
        if ((this.__flagsNul & 0x02L) != 0L) {
            newObj.setNullBeneficiary();
        } else {
            newObj.setBeneficiary(this.getBeneficiary());
        }
        if ((this.__flagsNul & 0x04L) != 0L) {
            newObj.setNullTypeBeneficiary();
        } else {
            newObj.setTypeBeneficiary(this.getTypeBeneficiary());
        }
        if ((this.__flagsNul & 0x08L) != 0L) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }
        if ((this.__flagsNul & 0x10L) != 0L) {
            newObj.setNullUpdateProgram();
        } else {
            newObj.setUpdateProgram(this.getUpdateProgram());
        }
        if ((this.__flagsNul & 0x20L) != 0L) {
            newObj.setNullUpdateUser();
        } else {
            newObj.setUpdateUser(this.getUpdateUser());
        }
        if ((this.__flagsNul & 0x40L) != 0L) {
            newObj.setNullCreateDate();
        } else {
            // The extended setter keeps the source date's time part.
            newObj.setCreateDateExtended(this.getCreateDate());
        }
        if ((this.__flagsNul & 0x80L) != 0L) {
            newObj.setNullUpdateDate();
        } else {
            newObj.setUpdateDateExtended(this.getUpdateDate());
        }
        return newObj;
    }

    /**
     * Clears the eight bits one at a time, which leaves __flagsMod at 0.
     */
    protected void resetModifiedFlags() {
        this.__flagsMod = (byte) (this.__flagsMod & 0xFEL);
        this.__flagsMod = (byte) (this.__flagsMod & 0xFDL);
        this.__flagsMod = (byte) (this.__flagsMod & 0xFBL);
        this.__flagsMod = (byte) (this.__flagsMod & 0xF7L);
        this.__flagsMod = (byte) (this.__flagsMod & 0xEFL);
        this.__flagsMod = (byte) (this.__flagsMod & 0xDFL);
        this.__flagsMod = (byte) (this.__flagsMod & 0xBFL);
        this.__flagsMod = (byte) (this.__flagsMod & 0x7FL);
    }

    /**
     * Sets all eight bits, which leaves __flagsMod at 0xFF.
     */
    protected void setModifiedFlags() {
        this.__flagsMod |= (byte) 0x01L;
        this.__flagsMod |= (byte) 0x02L;
        this.__flagsMod |= (byte) 0x04L;
        this.__flagsMod |= (byte) 0x08L;
        this.__flagsMod |= (byte) 0x10L;
        this.__flagsMod |= (byte) 0x20L;
        this.__flagsMod |= (byte) 0x40L;
        this.__flagsMod |= (byte) 0x80L;
    }

    /**
     * Writes a new row with only the modified columns, plus OPTIMIST_LOCK, which is always sent as
     * 1. Columns left out get whatever the table supplies. Returns true or throws; it never
     * returns false.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(125);
        StringBuffer strValues = new StringBuffer(24);
        // Separator before the next column: a space before the first, a comma after that, so the
        // lists never need trimming. For example, with only beneficiary and user modified, the
        // columns become ' "BENEFICIARY","UPDATE_USER","OPTIMIST_LOCK"' and the values ' ?,?,?'.
        char cFirstTime = ' ';
        // Bit 0x08 is skipped in this sequence; the lock column is appended unconditionally below,
        // so it appears exactly once.
        if ((this.__flagsMod & 0x01L) != 0L) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_BENEFICIARY");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((this.__flagsMod & 0x02L) != 0L) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("BENEFICIARY");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((this.__flagsMod & 0x04L) != 0L) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TYPE_BENEFICIARY");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((this.__flagsMod & 0x10L) != 0L) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((this.__flagsMod & 0x20L) != 0L) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((this.__flagsMod & 0x40L) != 0L) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((this.__flagsMod & 0x80L) != 0L) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // Always last, so its placeholder is the final one, bound by setLong(iIndex, 1L). With no
        // modified bits, the statement lists only "OPTIMIST_LOCK" with a single '?'.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        StringBuffer strSentence = new StringBuffer(45 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENSAP_VC_BENEFICIARY(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            // Binds in the same bit order used for the column list. iIndex advances only for
            // columns that were listed, keeping each value on its own placeholder.
            if ((this.__flagsMod & 0x01L) != 0L) {
                if ((this.__flagsNul & 0x01L) != 0L) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idBeneficiary);
                }
                iIndex++;
            }
            if ((this.__flagsMod & 0x02L) != 0L) {
                if ((this.__flagsNul & 0x02L) != 0L) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.beneficiary);
                }
                iIndex++;
            }
            if ((this.__flagsMod & 0x04L) != 0L) {
                if ((this.__flagsNul & 0x04L) != 0L) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.typeBeneficiary);
                }
                iIndex++;
            }
            if ((this.__flagsMod & 0x10L) != 0L) {
                if ((this.__flagsNul & 0x10L) != 0L) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.updateProgram);
                }
                iIndex++;
            }
            if ((this.__flagsMod & 0x20L) != 0L) {
                if ((this.__flagsNul & 0x20L) != 0L) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.updateUser);
                }
                iIndex++;
            }
            if ((this.__flagsMod & 0x40L) != 0L) {
                if ((this.__flagsNul & 0x40L) != 0L) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    // The full millisecond value is sent, so any time part kept by
                    // setCreateDateExtended reaches the database.
                    ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
                }
                iIndex++;
            }
            if ((this.__flagsMod & 0x80L) != 0L) {
                if ((this.__flagsNul & 0x80L) != 0L) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
                }
                iIndex++;
            }
            ps.setLong(iIndex, 1L);
            // Runs before executeUpdate and marks bit 0x08 as modified. resetModifiedFlags clears
            // it only after a successful insert. If the statement throws, the column bits stay
            // set, so a retry builds the same column list.
            setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Reached only after the statement succeeds. From here the object counts as unmodified,
        // and update() would find nothing to write.
        this.resetModifiedFlags();
        return true;
    }

    /**
     * Writes every column regardless of the modified bits, taking NULL or value from the null mask
     * alone. OPTIMIST_LOCK is again forced to 1.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            // Bindings follow the column order of SQL_INSERT_ALL. That order differs from the bit
            // order only in the lock column coming last.
            if ((this.__flagsNul & 0x01L) != 0L) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idBeneficiary);
            }
            iIndex++;
            if ((this.__flagsNul & 0x02L) != 0L) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.beneficiary);
            }
            iIndex++;
            if ((this.__flagsNul & 0x04L) != 0L) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.typeBeneficiary);
            }
            iIndex++;
            if ((this.__flagsNul & 0x10L) != 0L) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.updateProgram);
            }
            iIndex++;
            if ((this.__flagsNul & 0x20L) != 0L) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.updateUser);
            }
            iIndex++;
            if ((this.__flagsNul & 0x40L) != 0L) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                // The create-date bit is clear only after a date setter or loadResultSet stored a
                // value, so an untouched fresh object binds NULL here.
                ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
            }
            iIndex++;
            if ((this.__flagsNul & 0x80L) != 0L) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
            }
            iIndex++;
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        this.resetModifiedFlags();
        return true;
    }

    /**
     * Sends only the modified columns and advances the lock. When no column other than possibly
     * the lock is modified, no SQL runs and it still returns true.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(141);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;
        if ((this.__flagsMod & 0x01L) != 0L) {
            strSet.append(cFirstTime);
            strSet.append("ID_BENEFICIARY");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((this.__flagsMod & 0x02L) != 0L) {
            strSet.append(cFirstTime);
            strSet.append("BENEFICIARY");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((this.__flagsMod & 0x04L) != 0L) {
            strSet.append(cFirstTime);
            strSet.append("TYPE_BENEFICIARY");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((this.__flagsMod & 0x10L) != 0L) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((this.__flagsMod & 0x20L) != 0L) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((this.__flagsMod & 0x40L) != 0L) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((this.__flagsMod & 0x80L) != 0L) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        // Bit 0x08 is not tested, so a change made only through setOptimistLock never produces a
        // statement.
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(76 + strSet.length());
            strSentence.append("UPDATE CENSAP_VC_BENEFICIARY SET ");
            strSentence.append(strSet);
            // The WHERE clause binds the current idBeneficiary and optimistLock fields. If the id
            // itself was modified, the new id is both set and searched for.
            strSentence.append(" WHERE ID_BENEFICIARY=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if ((this.__flagsMod & 0x01L) != 0L) {
                    if ((this.__flagsNul & 0x01L) != 0L) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idBeneficiary);
                    }
                    iIndex++;
                }
                if ((this.__flagsMod & 0x02L) != 0L) {
                    if ((this.__flagsNul & 0x02L) != 0L) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.beneficiary);
                    }
                    iIndex++;
                }
                if ((this.__flagsMod & 0x04L) != 0L) {
                    if ((this.__flagsNul & 0x04L) != 0L) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.typeBeneficiary);
                    }
                    iIndex++;
                }
                if ((this.__flagsMod & 0x10L) != 0L) {
                    if ((this.__flagsNul & 0x10L) != 0L) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.updateProgram);
                    }
                    iIndex++;
                }
                if ((this.__flagsMod & 0x20L) != 0L) {
                    if ((this.__flagsNul & 0x20L) != 0L) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.updateUser);
                    }
                    iIndex++;
                }
                if ((this.__flagsMod & 0x40L) != 0L) {
                    if ((this.__flagsNul & 0x40L) != 0L) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
                    }
                    iIndex++;
                }
                if ((this.__flagsMod & 0x80L) != 0L) {
                    if ((this.__flagsNul & 0x80L) != 0L) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
                    }
                    iIndex++;
                }
                // The lock cycles through 1 to 99: 5 becomes 6, 98 becomes 99, and 99 or any
                // higher value wraps to 1.
                if (this.optimistLock < 99L) {
                    lNextOptimistLock = this.optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, this.idBeneficiary);
                iIndex++;
                // The old lock goes in the WHERE clause. A row updated elsewhere since this object
                // was read has a different lock and matches nothing.
                psUpdate.setLong(iIndex, this.optimistLock);
                // Zero rows means the key is absent or the lock has moved. The exception skips the
                // lines below, so the object's lock and modified flags stay as they were.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_VC_BENEFICIARY");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            // Must run before resetModifiedFlags, because setOptimistLock marks bit 0x08 and the
            // reset then clears it.
            this.setOptimistLock(lNextOptimistLock);
            this.resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deletes the row only if key and lock still match; zero affected rows throws
     * GcgcCorruptedRegisterException.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, this.idBeneficiary);
            iIndex++;
            ps.setLong(iIndex, this.optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_VC_BENEFICIARY");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // After the row is gone, marks every column as modified, so a following insert() writes
        // all columns back from the object's fields.
        this.setModifiedFlags();
        return true;
    }

    /**
     * Returns null when no row has that key; otherwise returns the first row, with no modified
     * bits. The statement is closed before returning, which under JDBC also closes its result set.
     */
    public static CensapVcBeneficiary read(Connection _connection, long _idBeneficiary) throws SQLException {
        CensapVcBeneficiary refCensapVcBeneficiary = new CensapVcBeneficiary();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idBeneficiary);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCensapVcBeneficiary.loadResultSet(rs);
        } else {
            refCensapVcBeneficiary = null;
        }
        ps.close();
        return refCensapVcBeneficiary;
    }

    /**
     * Each getter is followed by wasNull, which reports on the most recent read, so each get and
     * wasNull pair must stay together and in that order.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        this.idBeneficiary = _rs.getLong("ID_BENEFICIARY");
        this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | 0x01L : this.__flagsNul & 0xFEL);
        this.beneficiary = _rs.getString("BENEFICIARY");
        this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | 0x02L : this.__flagsNul & 0xFDL);
        this.typeBeneficiary = _rs.getString("TYPE_BENEFICIARY");
        this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | 0x04L : this.__flagsNul & 0xFBL);
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | 0x08L : this.__flagsNul & 0xF7L);
        this.updateProgram = _rs.getString("UPDATE_PROGRAM");
        this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | 0x10L : this.__flagsNul & 0xEFL);
        this.updateUser = _rs.getString("UPDATE_USER");
        this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | 0x20L : this.__flagsNul & 0xDFL);
        // getDate runs twice when the value is non-null. wasNull below then refers to the second
        // call, or to the only call when the value is null, and gives the right answer either way.
        if (_rs.getDate("CREATE_DATE") != null) {
            // A new Date is built from the milliseconds, so the object does not keep the driver's
            // instance.
            this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
        } else {
            this.createDate = null;
        }
        this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | 0x40L : this.__flagsNul & 0xBFL);
        if (_rs.getDate("UPDATE_DATE") != null) {
            this.updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
        } else {
            this.updateDate = null;
        }
        this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | 0x80L : this.__flagsNul & 0x7FL);
        // Loaded values count as unmodified, so a later update writes only the columns changed
        // afterwards.
        resetModifiedFlags();
    }

    /**
     * _where and _sort are pasted into the SQL as given, without their WHERE or ORDER BY keywords;
     * null or blank text leaves that clause out. Returns every matching row, fully loaded, in
     * result order, or an empty Vector.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENSAP_VC_BENEFICIARY ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCensapVcBeneficiaryes = new Vector();
        while (ls_rs.next()) {
            CensapVcBeneficiary myCensapVcBeneficiary = new CensapVcBeneficiary();
            myCensapVcBeneficiary.loadResultSet(ls_rs);
            myCensapVcBeneficiaryes.addElement(myCensapVcBeneficiary);
        }
        ls_rs.close();
        myStatement.close();
        return myCensapVcBeneficiaryes;
    }

    /**
     * Unlike search, the Statement and ResultSet stay open for the iterator. The caller must call
     * close() on it to release both.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENSAP_VC_BENEFICIARY ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCensapVcBeneficiaryes = new SQLIterator(ls_rs);
        return itCensapVcBeneficiaryes;
    }

    /**
     * COUNT always yields exactly one row, so next() without a check lands on it; an empty filter
     * counts the whole table.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_VC_BENEFICIARY ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * _columnName is inserted verbatim; both callers pass fixed column names. A SUM over no rows,
     * or over only NULLs, is NULL, which getDouble returns as 0.0.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_VC_BENEFICIARY ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Applies the aggregate named by _function, for example MAX over CREATE_DATE. Returns null
     * when there is no row or the aggregate is NULL.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_VC_BENEFICIARY ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            // BigDecimal results become Double, and Timestamp results become java.sql.Date with
            // the same milliseconds; other types pass through unchanged.
            if (obj_result instanceof java.math.BigDecimal) {
                obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
            } else if (obj_result instanceof java.sql.Timestamp) {
                obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes the next value of sequence CENSAP_SEQ_VC_BENEFICIARY from the shared generator and
     * stores it through setIdBeneficiary. The id is then marked modified and non-null for the
     * following insert.
     */
    public void newId(Connection _connection) throws SQLException {
        setIdBeneficiary(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSAP_SEQ_VC_BENEFICIARY", this.getClass().getName(), _connection));
    }

    /**
     * Borrows a pooled connection for the sequence call and returns it in finally, even when the
     * call throws.
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * A look-ahead iterator: ne records whether the cursor sits on a row not yet returned.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            // Moves to the first row at construction, so hasNext is correct before any call to
            // next; an empty result gives false at once.
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Loads the current row and then moves the cursor, so ne describes the following row. Past
         * the end it throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            CensapVcBeneficiary myCensapVcBeneficiary = new CensapVcBeneficiary();
            myCensapVcBeneficiary.loadResultSet(rs);
            ne = rs.next();
            return myCensapVcBeneficiary;
        }

        public void close() throws SQLException {
            // Gets the statement first, because a closed result set can no longer report it.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

}
