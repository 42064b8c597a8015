/*
 * Maps rows of the CENOPE_DISPOSITION_ELEM table to objects and back through JDBC, one object per
 * row, keyed by ID_SEC_DISPOSITION_ELEM. Each of the ten columns has a field and one bit in each
 * of two shared short masks: __flagsNul tracks SQL NULL, and __flagsMod tracks which columns the
 * setters have touched since the last load or write. insert and update build their SQL from the
 * modified bits and bind parameters in that same column order, while insertAll, delete and read
 * use fixed statements. OPTIMIST_LOCK acts as a version counter: insert writes 1, update raises it
 * while checking the old value, and delete must match it. Static helpers run caller-supplied WHERE
 * and ORDER BY text for searches, counts, sums, max and min, and SQLIterator streams rows until
 * its close is called.
 */
package com.cydenex.ocen.operacion.persistence;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import isf.persistence.ISQLIterator;

/**
 * One instance holds one row. A new instance reports every column as null and none as modified, so
 * setters or loadResultSet must fill it before it is written.
 */
public class CenopeDispositionElem
{
    /**
     * Lists all ten columns in the order insertAll binds its parameters, so adding or moving a
     * column here means moving its binding block there too.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DISPOSITION_ELEM(ID_SEC_DISPOSITION_ELEM,ID_SEC_DISPOSITION," +
            "ID_SECUENCIAL_ELEMENTOS,MODALITY,FUNCTION_TYPE,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,OPTIMIST_LOCK" + ") VALUES(?,?,?,?,?,?,?,?,?,?)";

    /**
     * Matches both the key and the current lock value, so a row whose lock changed since it was
     * read is left alone and delete sees zero rows.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_DISPOSITION_ELEM WHERE ID_SEC_DISPOSITION_ELEM=? AND OPTIMIST_LOCK=?";

    /**
     * Used by read, with the key bound as the only parameter.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_DISPOSITION_ELEM WHERE ID_SEC_DISPOSITION_ELEM=?";



    /**
     * Primary key. update, delete and read find the row by this value, and newId fills it from a
     * database sequence.
     */
    private long idSecDispositionElem; // PK

    private long idSecDisposition;

    private long idSecuencialElementos;

    private String modality;

    private String functionType;

    private Date createDate;

    private Date updateDate;

    private String updateProgram;

    private String updateUser;

    /**
     * Version counter that insert and update keep within 1 to 99. Its current value must equal the
     * row's OPTIMIST_LOCK for update or delete to touch the row.
     */
    private long optimistLock;

    /** One bit per column, set while the column is null */
    private short __flagsNul = (short) 0xFFFF;

    /** One bit per column, set while the column is modified */
    private short __flagsMod = 0;


    /**
     * Returns 0 when the column is null as well, so only isNullIdSecDispositionElem tells a null
     * key from a real 0.
     */
    public long getIdSecDispositionElem() {
        return idSecDispositionElem;
    }

    /**
     * This column owns bit 0x1 in both masks. The value is stored, the column is marked modified,
     * and only its null bit is cleared; compound assignment narrows the int result back to short
     * without a cast.
     */
    public void setIdSecDispositionElem(long _idSecDispositionElem) {
        idSecDispositionElem = _idSecDispositionElem;
        __flagsMod |= 1;
        __flagsNul &= 0xFFFE;
    }

    /**
     * Stores 0 only as a placeholder; the null bit, not the value, decides that insert and update
     * send SQL NULL.
     */
    public void setNullIdSecDispositionElem() {
        idSecDispositionElem = 0;
        __flagsMod |= 1;
        __flagsNul |= 1;
    }

    /**
     * Delegates to sumByCriteria with this column's name; when no row matches, the result is 0.
     */
    public static double sumIdSecDispositionElem(Connection _connection, String _where)
            throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SEC_DISPOSITION_ELEM");
    }

    public boolean isNullIdSecDispositionElem() {
        return (__flagsNul & 1) != 0;
    }

    public long getIdSecDisposition() {
        return idSecDisposition;
    }

    /**
     * Bit 0x2; the mask 0xFFFD clears just that bit of the null flags.
     */
    public void setIdSecDisposition(long _idSecDisposition) {
        idSecDisposition = _idSecDisposition;
        __flagsMod |= 0x2;
        __flagsNul &= 0xFFFD;
    }

    public void setNullIdSecDisposition() {
        idSecDisposition = 0;
        __flagsMod |= 0x2;
        __flagsNul |= 0x2;
    }

    public static double sumIdSecDisposition(Connection _connection, String _where)
            throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SEC_DISPOSITION");
    }

    public boolean isNullIdSecDisposition() {
        return (__flagsNul & 2) != 0;
    }

    /**
     * Returns 0 for a null column too; check isNullIdSecuencialElementos to tell the cases apart.
     */
    public long getIdSecuencialElementos() {
        return idSecuencialElementos;
    }

    /**
     * Bit 0x4, handled the same way as the other numeric columns.
     */
    public void setIdSecuencialElementos(long _idSecuencialElementos) {
        idSecuencialElementos = _idSecuencialElementos;
        __flagsMod |= 0x4;
        __flagsNul &= 0xFFFB;
    }

    public void setNullIdSecuencialElementos() {
        idSecuencialElementos = 0;
        __flagsMod |= 0x4;
        __flagsNul |= 0x4;
    }

    public static double sumIdSecuencialElementos(Connection _connection, String _where)
            throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
    }

    public boolean isNullIdSecuencialElementos() {
        return (__flagsNul & 4) != 0;
    }

    /**
     * Returns an empty string both for SQL NULL and for the literal text null, so callers can't
     * tell these from a real empty value; isNullModality reports true SQL NULL.
     */
    public String getModality() {
        if(modality==null) return "";
        else{
            if(modality.equals("null"))
                return "";
            else
                return modality;
        }
    }

    /**
     * Bit 0x8. A null argument marks the column null rather than storing an empty value; the
     * explicit short cast is needed because the conditional expression yields an int.
     */
    public void setModality(String _modality) {
        modality = _modality;
        __flagsMod |= 0x8;
        __flagsNul = (short) ((modality == null) ? (__flagsNul | 0x8) : (__flagsNul & 0xFFF7));
    }

    public void setNullModality() {
        modality = null;
        __flagsMod |= 0x8;
        __flagsNul |= 0x8;
    }

    public boolean isNullModality() {
        return (__flagsNul & 8) != 0;
    }

    /**
     * Same empty-string rule as getModality: null and the text null both come back as an empty
     * string.
     */
    public String getFunctionType() {
        if(functionType==null) return "";
        else{
            if(functionType.equals("null"))
                return "";
            else
                return functionType;
        }
    }

    /**
     * Bit 0x10; the null bit follows whether the argument is null.
     */
    public void setFunctionType(String _functionType) {
        functionType = _functionType;
        __flagsMod |= 0x10;
        __flagsNul = (short) ((functionType == null) ? (__flagsNul | 0x10) : (__flagsNul & 0xFFEF));
    }

    public void setNullFunctionType() {
        functionType = null;
        __flagsMod |= 0x10;
        __flagsNul |= 0x10;
    }

    public boolean isNullFunctionType() {
        return (__flagsNul & 16) != 0;
    }

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument
     * itself, unlike setCreateDateExtended. Bit 0x20 is marked modified, and its null bit follows
     * whether the stored result is null.
     */
    public void setCreateDate(Date _createDate) {
        createDate = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        __flagsMod |= 0x20;
        __flagsNul = (short) ((createDate == null) ? (__flagsNul | 0x20) : (__flagsNul & 0xFFDF));
    }

    /**
     * Keeps the reference exactly as given. copy uses this variant, so the value is carried across
     * without going through the helper again.
     */
    public void setCreateDateExtended(Date _createDate) {
        createDate = _createDate;
        __flagsMod |= 0x20;
        __flagsNul = (short) ((createDate == null) ? (__flagsNul | 0x20) : (__flagsNul & 0xFFDF));
    }

    public void setNullCreateDate() {
        createDate = null;
        __flagsMod |= 0x20;
        __flagsNul |= 0x20;
    }

    public boolean isNullCreateDate() {
        return (__flagsNul & 32) != 0;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    /**
     * Bit 0x40; like setCreateDate, it stores the helper's result rather than the argument.
     */
    public void setUpdateDate(Date _updateDate) {
        updateDate = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        __flagsMod |= 0x40;
        __flagsNul = (short) ((updateDate == null) ? (__flagsNul | 0x40) : (__flagsNul & 0xFFBF));
    }

    public void setUpdateDateExtended(Date _updateDate) {
        updateDate = _updateDate;
        __flagsMod |= 0x40;
        __flagsNul = (short) ((updateDate == null) ? (__flagsNul | 0x40) : (__flagsNul & 0xFFBF));
    }

    public void setNullUpdateDate() {
        updateDate = null;
        __flagsMod |= 0x40;
        __flagsNul |= 0x40;
    }

    public boolean isNullUpdateDate() {
        return (__flagsNul & 64) != 0;
    }

    public String getUpdateProgram() {
        if(updateProgram==null) return "";
        else{
            if(updateProgram.equals("null"))
                return "";
            else
                return updateProgram;
        }
    }

    /**
     * Bit 0x80; getUpdateProgram applies the same empty-string rule as getModality.
     */
    public void setUpdateProgram(String _updateProgram) {
        updateProgram = _updateProgram;
        __flagsMod |= 0x80;
        __flagsNul = (short) ((updateProgram == null) ? (__flagsNul | 0x80) : (__flagsNul & 0xFF7F));
    }

    public void setNullUpdateProgram() {
        updateProgram = null;
        __flagsMod |= 0x80;
        __flagsNul |= 0x80;
    }

    public boolean isNullUpdateProgram() {
        return (__flagsNul & 128) != 0;
    }

    public String getUpdateUser() {
        if(updateUser==null) return "";
        else{
            if(updateUser.equals("null"))
                return "";
            else
                return updateUser;
        }
    }

    /**
     * Bit 0x100; getUpdateUser applies the same empty-string rule as getModality.
     */
    public void setUpdateUser(String _updateUser) {
        updateUser = _updateUser;
        __flagsMod |= 0x100;
        __flagsNul = (short) ((updateUser == null) ? (__flagsNul | 0x100) : (__flagsNul & 0xFEFF));
    }

    public void setNullUpdateUser() {
        updateUser = null;
        __flagsMod |= 0x100;
        __flagsNul |= 0x100;
    }

    public boolean isNullUpdateUser() {
        return (__flagsNul & 256) != 0;
    }

    /**
     * Reads 1 right after insert or insertAll and the raised value after a successful update.
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Bit 0x200. insert and update call this after binding, so the lock bit stays marked modified
     * until resetModifiedFlags clears it at the end of those methods.
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        __flagsMod |= 0x200;
        __flagsNul &= 0xFDFF;
    }

    public void setNullOptimistLock() {
        optimistLock = 0;
        __flagsMod |= 0x200;
        __flagsNul |= 0x200;
    }

    public static double sumOptimistLock(Connection _connection, String _where)
            throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return (__flagsNul & 512) != 0;
    }

    /**
     * Builds a new unsaved object column by column, taking each null bit from this object and
     * calling the matching setter or setNull. As a result, every column of the copy is marked
     * modified, and a later insert writes all ten. Strings pass through the getters, so a stored
     * text null arrives as an empty string. Dates pass through the Extended setters, so both
     * objects hold the same Date instances.
     */
    public CenopeDispositionElem copy() {
        CenopeDispositionElem newObj = new CenopeDispositionElem();
        if((__flagsNul & 1) != 0)
            newObj.setNullIdSecDispositionElem();
        else
            newObj.setIdSecDispositionElem(getIdSecDispositionElem());
        if((__flagsNul & 2) != 0)
            newObj.setNullIdSecDisposition();
        else
            newObj.setIdSecDisposition(getIdSecDisposition());
        if((__flagsNul & 4) != 0)
            newObj.setNullIdSecuencialElementos();
        else
            newObj.setIdSecuencialElementos(getIdSecuencialElementos());
        if((__flagsNul & 8) != 0)
            newObj.setNullModality();
        else
            newObj.setModality(getModality());
        if((__flagsNul & 16) != 0)
            newObj.setNullFunctionType();
        else
            newObj.setFunctionType(getFunctionType());
        if((__flagsNul & 32) != 0)
            newObj.setNullCreateDate();
        else
            newObj.setCreateDateExtended(getCreateDate());
        if((__flagsNul & 64) != 0)
            newObj.setNullUpdateDate();
        else
            newObj.setUpdateDateExtended(getUpdateDate());
        if((__flagsNul & 128) != 0)
            newObj.setNullUpdateProgram();
        else
            newObj.setUpdateProgram(getUpdateProgram());
        if((__flagsNul & 256) != 0)
            newObj.setNullUpdateUser();
        else
            newObj.setUpdateUser(getUpdateUser());
        if((__flagsNul & 512) != 0)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(getOptimistLock());
        return newObj;
    }

    /**
    * Reset the modified flags
    */
    protected void resetModifiedFlags() {
        // Clears bits 0x1 through 0x200 one at a time, leaving all ten column bits at zero. It
        // runs after a successful load, insert or update, so only later setter calls count as
        // changes.
        __flagsMod &= 0xFFFE; // idSecDispositionElem
        __flagsMod &= 0xFFFD; // idSecDisposition
        __flagsMod &= 0xFFFB; // idSecuencialElementos
        __flagsMod &= 0xFFF7; // modality
        __flagsMod &= 0xFFEF; // functionType
        __flagsMod &= 0xFFDF; // createDate
        __flagsMod &= 0xFFBF; // updateDate
        __flagsMod &= 0xFF7F; // updateProgram
        __flagsMod &= 0xFEFF; // updateUser
        __flagsMod &= 0xFDFF; // optimistLock
    }

    /**
    * Set the modified flags
    */
    protected void setModifiedFlags() {
        // Marks all ten columns modified; delete calls this so the same object can be written back
        // as a full row.
        __flagsMod |= 0x1; // idSecDispositionElem
        __flagsMod |= 0x2; // idSecDisposition
        __flagsMod |= 0x4; // idSecuencialElementos
        __flagsMod |= 0x8; // modality
        __flagsMod |= 0x10; // functionType
        __flagsMod |= 0x20; // createDate
        __flagsMod |= 0x40; // updateDate
        __flagsMod |= 0x80; // updateProgram
        __flagsMod |= 0x100; // updateUser
        __flagsMod |= 0x200; // optimistLock
    }

    /**
    * Insert only the modified columns defined as true in __flagsMod
    */
    public boolean insert(Connection _connection)
            throws java.sql.SQLException {
        // The column list and the placeholder list grow together. cFirstTime is a space before the
        // first entry and a comma after it, so with only bits 0x1 and 0x8 set the lists become
        // "ID_SEC_DISPOSITION_ELEM","MODALITY","OPTIMIST_LOCK" and ?,?,?.
        StringBuffer strColumns = new StringBuffer(175);
        StringBuffer strValues = new StringBuffer(30);
        char cFirstTime = ' ';
        // Running parameter index; each flagged column in the binding section advances it by one,
        // so it must follow the same order used to build the column list.
        int iIndex = 1;

        // Column names are written as double-quoted identifiers, which standard SQL compares with
        // exact case, so they match only columns stored in this upper case.
        if((__flagsMod & 0x1) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SEC_DISPOSITION_ELEM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if((__flagsMod & 0x2) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SEC_DISPOSITION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if((__flagsMod & 0x4) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SECUENCIAL_ELEMENTOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if((__flagsMod & 0x8) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("MODALITY");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if((__flagsMod & 0x10) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FUNCTION_TYPE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if((__flagsMod & 0x20) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if((__flagsMod & 0x40) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if((__flagsMod & 0x80) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if((__flagsMod & 0x100) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is appended whatever its modified bit says, so an object with no modified
        // columns still inserts a row holding only the lock.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // 47 is the exact length of the fixed SQL text around the two lists, so the capacity fits
        // the finished sentence.
        StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_DISPOSITION_ELEM(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;

        try {
            ps = _connection.prepareStatement(strSentence.toString());

            // Binding walks the same bits in the same order as the column list. A modified column
            // whose null bit is set is sent as a typed NULL.
            if((__flagsMod & 0x1) != 0) {
                if((__flagsNul & 0x1) != 0)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idSecDispositionElem);
                iIndex++;
            }

            if((__flagsMod & 0x2) != 0) {
                if((__flagsNul & 0x2) != 0)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idSecDisposition);
                iIndex++;
            }

            if((__flagsMod & 0x4) != 0) {
                if((__flagsNul & 0x4) != 0)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idSecuencialElementos);
                iIndex++;
            }

            if((__flagsMod & 0x8) != 0) {
                if((__flagsNul & 0x8) != 0)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, modality);
                iIndex++;
            }

            if((__flagsMod & 0x10) != 0) {
                if((__flagsNul & 0x10) != 0)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, functionType);
                iIndex++;
            }

            // Dates are sent as a Timestamp built from the stored milliseconds. createDate is
            // non-null here because every setter sets the null bit whenever it stores null.
            if((__flagsMod & 0x20) != 0) {
                if((__flagsNul & 0x20) != 0)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
                iIndex++;
            }

            if((__flagsMod & 0x40) != 0) {
                if((__flagsNul & 0x40) != 0)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
                iIndex++;
            }

            if((__flagsMod & 0x80) != 0) {
                if((__flagsNul & 0x80) != 0)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, updateProgram);
                iIndex++;
            }

            if((__flagsMod & 0x100) != 0) {
                if((__flagsNul & 0x100) != 0)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, updateUser);
                iIndex++;
            }

            //optimistLock
            ps.setLong(iIndex, 1);
            // A new row always starts at lock 1, and the field is set before execution. If
            // executeUpdate throws, the field already reads 1 but the modified flags remain set.
            this.setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if(ps != null) {
                ps.close();
            }
        }
        // Reached only after the statement succeeded, so flags are cleared only for a row actually
        // written; the method either returns true or throws.
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes all ten columns with the fixed SQL_INSERT_ALL, choosing value or NULL from the null
     * bits alone and ignoring the modified bits. The lock is forced to 1 as in insert.
     */
    public boolean insertAll(Connection _connection)
            throws java.sql.SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            //idSecDispositionElem
            if((__flagsNul & 0x1) != 0)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idSecDispositionElem);
            // Every block advances the index unconditionally, so the positions are fixed at 1 to
            // 10 in the order of SQL_INSERT_ALL.
            iIndex++;

            //idSecDisposition
            if((__flagsNul & 0x2) != 0)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idSecDisposition);
            iIndex++;

            //idSecuencialElementos
            if((__flagsNul & 0x4) != 0)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idSecuencialElementos);
            iIndex++;

            //modality
            if((__flagsNul & 0x8) != 0)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, modality);
            iIndex++;

            //functionType
            if((__flagsNul & 0x10) != 0)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, functionType);
            iIndex++;

            //createDate
            if((__flagsNul & 0x20) != 0)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
            iIndex++;

            //updateDate
            if((__flagsNul & 0x40) != 0)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
            iIndex++;

            //updateProgram
            if((__flagsNul & 0x80) != 0)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, updateProgram);
            iIndex++;

            //updateUser
            if((__flagsNul & 0x100) != 0)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, updateUser);
            iIndex++;

            //optimistLock
            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);
            ps.executeUpdate();

        } finally {
            if(ps != null) {
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }

    /**
    * Update the persistent object
    */
    public boolean update(Connection _connection)
            throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
        // Builds the SET list from the modified bits in the same order used for binding below;
        // here the names are not quoted, unlike in insert.
        StringBuffer strSet = new StringBuffer(195);
        char cFirstTime = ' ';
        // Stays false when no column other than the lock is flagged. In that case nothing is
        // executed, the lock is unchanged, and the method still returns true.
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if((__flagsMod & 0x1) != 0) {
            strSet.append(cFirstTime);
            strSet.append("ID_SEC_DISPOSITION_ELEM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if((__flagsMod & 0x2) != 0) {
            strSet.append(cFirstTime);
            strSet.append("ID_SEC_DISPOSITION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if((__flagsMod & 0x4) != 0) {
            strSet.append(cFirstTime);
            strSet.append("ID_SECUENCIAL_ELEMENTOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if((__flagsMod & 0x8) != 0) {
            strSet.append(cFirstTime);
            strSet.append("MODALITY");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if((__flagsMod & 0x10) != 0) {
            strSet.append(cFirstTime);
            strSet.append("FUNCTION_TYPE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if((__flagsMod & 0x20) != 0) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if((__flagsMod & 0x40) != 0) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if((__flagsMod & 0x80) != 0) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if((__flagsMod & 0x100) != 0) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // The lock assignment always comes last in the SET list. Its leading comma is correct only
        // because the hasColumnToUpdate guard skips the statement when nothing comes before it.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if(hasColumnToUpdate) {
            // 87 is the length of the fixed UPDATE text plus the WHERE clause.
            StringBuffer strSentence = new StringBuffer(87 + strSet.length());

            strSentence.append("UPDATE CENOPE_DISPOSITION_ELEM SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_SEC_DISPOSITION_ELEM=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if((__flagsMod & 0x1) != 0) {
                    if((__flagsNul & 0x1) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idSecDispositionElem);
                    iIndex++;
                }

                if((__flagsMod & 0x2) != 0) {
                    if((__flagsNul & 0x2) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idSecDisposition);
                    iIndex++;
                }

                if((__flagsMod & 0x4) != 0) {
                    if((__flagsNul & 0x4) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idSecuencialElementos);
                    iIndex++;
                }

                if((__flagsMod & 0x8) != 0) {
                    if((__flagsNul & 0x8) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, modality);
                    iIndex++;
                }

                if((__flagsMod & 0x10) != 0) {
                    if((__flagsNul & 0x10) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, functionType);
                    iIndex++;
                }

                if((__flagsMod & 0x20) != 0) {
                    if((__flagsNul & 0x20) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
                    iIndex++;
                }

                if((__flagsMod & 0x40) != 0) {
                    if((__flagsNul & 0x40) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
                    iIndex++;
                }

                if((__flagsMod & 0x80) != 0) {
                    if((__flagsNul & 0x80) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, updateProgram);
                    iIndex++;
                }

                if((__flagsMod & 0x100) != 0) {
                    if((__flagsNul & 0x100) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, updateUser);
                    iIndex++;
                }

                // The next lock value wraps within 1 to 99: 5 becomes 6, 98 becomes 99, and 99 or
                // anything larger goes back to 1.
                if(optimistLock < 99)
                    lNextOptimistLock = optimistLock + 1;
                else
                    lNextOptimistLock = 1;

                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;

                //These are for the WHERE part
                psUpdate.setLong(iIndex, idSecDispositionElem);
                iIndex++;

                // The WHERE part binds the key as currently held and the lock the object was read
                // with, so if another writer raised the lock or the row is gone, no row matches.
                psUpdate.setLong(iIndex, this.optimistLock);

                // Zero affected rows is reported as GcgcCorruptedRegisterException. The object's
                // lock and modified flags stay as they were, so it still describes the change that
                // was not applied.
                if(psUpdate.executeUpdate() == 0)
                    throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_DISPOSITION_ELEM");
            } finally {
                if(psUpdate != null) {
                    psUpdate.close();
                }
            }
            // setOptimistLock marks the lock bit modified, which is why resetModifiedFlags has to
            // run after it. The next update then checks against the value just written.
            this.setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
    * Delete the persistent object
    */
    public boolean delete(Connection _connection)
            throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            // Binds the key and then the current lock to the two placeholders of SQL_DELETE, in
            // that order.
            ps.setLong(iIndex, idSecDispositionElem);
            iIndex++;
            ps.setLong(iIndex, optimistLock);

            // Zero rows means the key is absent or the lock has changed; the exception leaves the
            // flags untouched.
            if(ps.executeUpdate() == 0)
                throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_DISPOSITION_ELEM");
        } finally {
            if(ps != null) {
                ps.close();
            }
        }
        // After a delete every column is flagged modified, so calling insert on the same object
        // writes every column back, with the lock reset to 1.
        setModifiedFlags();
        return true;
    }

    /**
    * Read an object from database
    */
    public static CenopeDispositionElem read(Connection _connection, long _idSecDispositionElem)
            throws java.sql.SQLException {
        // Returns null when no row has the key; otherwise the fields come from loadResultSet, with
        // no column marked modified.
        CenopeDispositionElem refCenopeDispositionElem = new CenopeDispositionElem();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idSecDispositionElem);
        iIndex++;
        ResultSet rs = ps.executeQuery();

        if(rs.next()) {
            refCenopeDispositionElem.loadResultSet(rs);
        } else {
            refCenopeDispositionElem = null;
        }
        // Under JDBC, closing a statement also closes its open result set, so rs needs no separate
        // close here.
        ps.close();
        return refCenopeDispositionElem;
    }

    /**
     * Fills every field from the current row by column name and sets each null bit from wasNull.
     * Numeric NULLs load as 0 and string NULLs as null. The method ends by clearing the modified
     * bits, so a freshly loaded object writes nothing until a setter runs.
     */
    public void loadResultSet(ResultSet _rs)
            throws java.sql.SQLException {
        idSecDispositionElem = _rs.getLong("ID_SEC_DISPOSITION_ELEM");
        // wasNull reports only the last value fetched, so it must be checked right after each
        // getter and before the next column is read.
        __flagsNul = (short) ((_rs.wasNull()) ? (__flagsNul | 0x1) : (__flagsNul & 0xFFFE));
        idSecDisposition = _rs.getLong("ID_SEC_DISPOSITION");
        __flagsNul = (short) ((_rs.wasNull()) ? (__flagsNul | 0x2) : (__flagsNul & 0xFFFD));
        idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
        __flagsNul = (short) ((_rs.wasNull()) ? (__flagsNul | 0x4) : (__flagsNul & 0xFFFB));
        modality = _rs.getString("MODALITY");
        __flagsNul = (short) ((_rs.wasNull()) ? (__flagsNul | 0x8) : (__flagsNul & 0xFFF7));
        functionType = _rs.getString("FUNCTION_TYPE");
        __flagsNul = (short) ((_rs.wasNull()) ? (__flagsNul | 0x10) : (__flagsNul & 0xFFEF));
        // getDate is called twice when a value is present. wasNull below reflects the last of
        // these calls, which read the same column, so the null bit still matches. The value is
        // rewrapped as a new Date from its milliseconds.
        if(_rs.getDate("CREATE_DATE") != null)
            createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
        else
            createDate = null;
        __flagsNul = (short) ((_rs.wasNull()) ? (__flagsNul | 0x20) : (__flagsNul & 0xFFDF));
        if(_rs.getDate("UPDATE_DATE") != null)
            updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
        else
            updateDate = null;
        __flagsNul = (short) ((_rs.wasNull()) ? (__flagsNul | 0x40) : (__flagsNul & 0xFFBF));
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        __flagsNul = (short) ((_rs.wasNull()) ? (__flagsNul | 0x80) : (__flagsNul & 0xFF7F));
        updateUser = _rs.getString("UPDATE_USER");
        __flagsNul = (short) ((_rs.wasNull()) ? (__flagsNul | 0x100) : (__flagsNul & 0xFEFF));
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        __flagsNul = (short) ((_rs.wasNull()) ? (__flagsNul | 0x200) : (__flagsNul & 0xFDFF));
        resetModifiedFlags();
    }

    /**
     * Appends _where and _sort to the SQL text as given, each only when non-null and not blank.
     * Every matching row is loaded into the Vector before the result set and statement are closed.
     */
    public static Vector search(Connection _connection, String _where, String _sort)
            throws SQLException {
        String query = "SELECT * FROM CENOPE_DISPOSITION_ELEM ";

        // A null or blank _where leaves the query unfiltered, so every row of the table is
        // returned.
        if(_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";

        if(_sort != null && _sort.trim().length() > 0)
            query += " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeDispositionElemes = new Vector();
        CenopeDispositionElem myCenopeDispositionElem = null;

        while(ls_rs.next()) {
            myCenopeDispositionElem = new CenopeDispositionElem();
            myCenopeDispositionElem.loadResultSet(ls_rs);
            myCenopeDispositionElemes.addElement(myCenopeDispositionElem);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeDispositionElemes;
    }

    /**
     * Builds the query the same way as search, but leaves the statement open: the returned
     * SQLIterator owns the result set and its statement until its close is called.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
            throws SQLException {
        String query = "SELECT * FROM CENOPE_DISPOSITION_ELEM ";

        if(_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";

        if(_sort != null && _sort.trim().length() > 0)
            query += " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeDispositionElemes = new SQLIterator(ls_rs);
        return itCenopeDispositionElemes;
    }

    /**
     * COUNT(*) returns exactly one row even when nothing matches, so the single next call always
     * lands on the count.
     */
    public static long countByCriteria(Connection _connection, String _where)
            throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DISPOSITION_ELEM ";

        if(_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * _columnName goes into the SQL text unchanged; the per-column sum methods pass fixed names.
     * When no row matches, SUM yields NULL, which getDouble returns as 0.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
            throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DISPOSITION_ELEM ";

        if(_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Runs _function over _columnName and normalizes the single result. BigDecimal becomes Double,
     * Timestamp becomes java.sql.Date, other types come back as the driver gives them, and a NULL
     * aggregate gives null.
     */
    private static Object functionByCriteria(Connection _connection, String _where,
                                             String _columnName, String _function)
            throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM " +
                "CENOPE_DISPOSITION_ELEM ";

        if(_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;

        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if(obj_result instanceof java.math.BigDecimal)
                obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
            else if(obj_result instanceof java.sql.Timestamp)
                obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Delegates with MAX, so a BigDecimal maximum arrives as Double and a Timestamp maximum as
     * Date.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
            throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Delegates with MIN, applying the same result conversions as maxByCriteria.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
            throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Asks the default sequence generator for the next CENOPE_SEQ_DISPOSITION_ELEM value on the
     * given connection, passing this class's name. The value goes through the key setter, so the
     * key is marked modified and not null before insert.
     */
    public void newId(Connection _connection)
            throws SQLException {
        this.setIdSecDispositionElem(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DISPOSITION_ELEM", this.getClass().getName(), _connection));
    }

    public void newId()
            throws SQLException {
        // Borrows a connection from isf.db.Pool for the sequence call and returns it in finally,
        // even when the call throws.
        isf.db.Pool refPool = isf.db.Pool.getInstance();
        Connection conn = null;

        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if(conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
    * ISQLIterator implementation to pass large results safety.
    */
    protected static class SQLIterator implements ISQLIterator {
        /**
         * Open result set from searchIterator; this iterator advances it and closes it together
         * with its statement.
         */
        ResultSet rs;
        /**
         * Lookahead flag, true while rs sits on a row that next has not yet returned.
         */
        boolean ne;

        public SQLIterator(ResultSet _rs)
                throws SQLException {
            rs = _rs;
            // Reads the first row immediately, so hasNext needs no database call and an empty
            // result reports false from the start.
            ne = rs.next();
        }

        @Override
        public boolean hasNext()
                throws SQLException {
            return ne;
        }

        public Object next()
                throws SQLException {
            // Loads the current row into a new object, then advances rs so ne describes the
            // following row. Past the end, it throws NoSuchElementException.
            if(hasNext()) {
                CenopeDispositionElem myCenopeDispositionElem = new CenopeDispositionElem();
                myCenopeDispositionElem.loadResultSet(rs);
                ne = rs.next();
                return myCenopeDispositionElem;
            } else {
                throw(new java.util.NoSuchElementException());
            }
        }

        @Override
        public void close()
                throws SQLException {
            // The statement is fetched before the result set is closed, because JDBC methods on a
            // closed result set throw. Both are closed, releasing the statement searchIterator
            // left open.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
