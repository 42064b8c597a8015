/*
 * Maps one row of CENOPE_ARE_SUB_ROL to an object that keeps, for each column, a value, a null
 * flag and a modified flag. Setters mark columns as modified. insert and update then write only
 * the modified columns: each builds its SQL text and binds its parameters in the same fixed column
 * order, so the placeholders line up. OPTIMIST_LOCK works as a version counter. Inserts write 1,
 * update matches the old value and writes the next one (wrapping after 99), and delete matches it
 * too; a statement that touches no row raises GcgcCorruptedRegisterException. Static helpers
 * splice the caller's where and sort text into SELECT statements and turn rows into objects
 * through loadResultSet, either all at once into a Vector or lazily through the nested iterator.
 * loadResultSet clears every modified flag, so a freshly read object writes nothing on update
 * until a setter is called.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Class that handles persistence for the table CENOPE_ARE_SUB_ROL.
 */
public class CenopeAreSubRol {


    /**
     * Used by insertAll, which binds all seven placeholders by position in exactly this column
     * order, so the order here and the binding order there must stay in step.
     */
    private static final String SQL_INSERT_ALL      = "INSERT INTO CENOPE_ARE_SUB_ROL(ID_ARE_SUB_ROL,COD_AREA,COD_SUB_AREA,COD_ROL,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
    /**
     * Matching on both the key and the lock means a row whose lock changed since it was read is
     * not deleted; the resulting zero row count is turned into an exception by delete.
     */
    private static final String SQL_DELETE      = "DELETE FROM CENOPE_ARE_SUB_ROL WHERE ID_ARE_SUB_ROL=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ        = "SELECT * FROM CENOPE_ARE_SUB_ROL WHERE ID_ARE_SUB_ROL=?";

    /**
     * Every column below has the same three fields: the value, a null flag that starts true and a
     * modified flag that starts false. A new object therefore counts as all-null and unchanged,
     * and insert writes only OPTIMIST_LOCK plus whatever setters were called.
     */
    private long idAreSubRol;
    private boolean idAreSubRolNull = true;
    private boolean idAreSubRolModified = false;

    private String codArea;
    private boolean codAreaNull = true;
    private boolean codAreaModified = false;

    private String codSubArea;
    private boolean codSubAreaNull = true;
    private boolean codSubAreaModified = false;

    private String codRol;
    private boolean codRolNull = true;
    private boolean codRolModified = false;

    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;

    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    /**
     * Version counter checked by update and delete; after insert, insertAll or update through this
     * class it holds a value from 1 to 99.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    /**
     * Constructor.
     */
    public CenopeAreSubRol() {
    }

    /**
     * Return the IdAreSubRol field
     *
     * @return long
     */

    public long getIdAreSubRol() {
        return idAreSubRol;
    }

    /**
     * Set the IdAreSubRol field
     *
     * @param _idAreSubRol
     */
    public void setIdAreSubRol(long _idAreSubRol) {
        // Setting the modified flag is what makes insert and update include ID_ARE_SUB_ROL;
        // clearing the null flag makes them bind this value rather than SQL NULL.
        this.idAreSubRol = _idAreSubRol;
        this.idAreSubRolModified = true;
        this.idAreSubRolNull = false;
    }

    /**
     * Set the IdAreSubRol field to null
     *
     */
    public void setNullIdAreSubRol() {
        // The value is zeroed so getIdAreSubRol returns 0, but insert and update consult only the
        // null flag and bind SQL NULL.
        this.idAreSubRol = 0;
        this.idAreSubRolModified = true;
        this.idAreSubRolNull = true;
    }

    /**
     * Delegates to sumByCriteria; the where text is spliced into the SQL unchanged, and when no
     * rows match, SUM yields SQL NULL, which getDouble reports as 0.0.
     */
    public static double sumIdAreSubRol(Connection _connection, String _where)
            throws SQLException {
            return CenopeAreSubRol.sumByCriteria(_connection,_where,"ID_ARE_SUB_ROL");
    }

    /**
     * Returns if the IdAreSubRol field is null
     *
     * @return boolean
     */
    public boolean isNullIdAreSubRol() {
        return idAreSubRolNull;
    }

    /**
     * Return the CodArea field
     *
     * @return String
     */

    public String getCodArea() {
        // Both a Java null and the literal text "null" come back as an empty string, so only
        // isNullCodArea tells a NULL column apart from an empty one.
        if (codArea == null) {
            return "";
        }
        if(codArea.equals("null")) {
            return "";
        }
        return codArea;
    }

    /**
     * Set the CodArea field
     *
     * @param _codArea
     */
    public void setCodArea(String _codArea) {
        this.codArea = _codArea;
        this.codAreaModified = true;
        // The null flag is derived from the stored value, so setCodArea(null) behaves like
        // setNullCodArea, while the text "null" keeps the flag false and is written as that text.
        this.codAreaNull = (codArea == null);
    }

    /**
     * Set the CodArea field to null
     *
     */
    public void setNullCodArea() {
        this.codArea = null;
        this.codAreaModified = true;
        this.codAreaNull = true;
    }

    /**
     * Returns if the CodArea field is null
     *
     * @return boolean
     */
    public boolean isNullCodArea() {
        return codAreaNull;
    }

    /**
     * Return the CodSubArea field
     *
     * @return String
     */

    public String getCodSubArea() {
        // Same mapping as getCodArea: Java null and the text "null" both become an empty string.
        if (codSubArea == null) {
            return "";
        }
        if(codSubArea.equals("null")) {
            return "";
        }
        return codSubArea;
    }

    /**
     * Set the CodSubArea field
     *
     * @param _codSubArea
     */
    public void setCodSubArea(String _codSubArea) {
        this.codSubArea = _codSubArea;
        this.codSubAreaModified = true;
        // As with setCodArea, passing null marks the column NULL for the next insert or update.
        this.codSubAreaNull = (codSubArea == null);
    }

    /**
     * Set the CodSubArea field to null
     *
     */
    public void setNullCodSubArea() {
        this.codSubArea = null;
        this.codSubAreaModified = true;
        this.codSubAreaNull = true;
    }

    /**
     * Returns if the CodSubArea field is null
     *
     * @return boolean
     */
    public boolean isNullCodSubArea() {
        return codSubAreaNull;
    }

    /**
     * Return the CodRol field
     *
     * @return String
     */

    public String getCodRol() {
        // Returns an empty string for Java null and for the text "null"; use isNullCodRol to check
        // for NULL.
        if (codRol == null) {
            return "";
        }
        if(codRol.equals("null")) {
            return "";
        }
        return codRol;
    }

    /**
     * Set the CodRol field
     *
     * @param _codRol
     */
    public void setCodRol(String _codRol) {
        this.codRol = _codRol;
        this.codRolModified = true;
        // A null argument sets the null flag, so the column is bound as SQL NULL.
        this.codRolNull = (codRol == null);
    }

    /**
     * Set the CodRol field to null
     *
     */
    public void setNullCodRol() {
        this.codRol = null;
        this.codRolModified = true;
        this.codRolNull = true;
    }

    /**
     * Returns if the CodRol field is null
     *
     * @return boolean
     */
    public boolean isNullCodRol() {
        return codRolNull;
    }

    /**
     * Return the CodUsuarioAct field
     *
     * @return String
     */

    public String getCodUsuarioAct() {
        // Returns an empty string for Java null and for the text "null".
        if (codUsuarioAct == null) {
            return "";
        }
        if(codUsuarioAct.equals("null")) {
            return "";
        }
        return codUsuarioAct;
    }

    /**
     * Set the CodUsuarioAct field
     *
     * @param _codUsuarioAct
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        this.codUsuarioAct = _codUsuarioAct;
        this.codUsuarioActModified = true;
        // The null flag follows the stored value, so null here means SQL NULL is written.
        this.codUsuarioActNull = (codUsuarioAct == null);
    }

    /**
     * Set the CodUsuarioAct field to null
     *
     */
    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = true;
    }

    /**
     * Returns if the CodUsuarioAct field is null
     *
     * @return boolean
     */
    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    /**
     * Return the FecHorAct field
     */

    public Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * Set the FecHorAct field
     * The value is passed through SQLLanguageHelper.simpleDateWithoutTime
     *
     * @param _fecHorAct
     */
    public void setFecHorAct(Date _fecHorAct) {
        // The null flag is computed from the helper's result, not from the argument, so it is true
        // exactly when the stored value ends up null.
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.fecHorActModified = true;
        this.fecHorActNull = (fecHorAct == null);
    }

    /**
     * Set the FecHorAct field
     * The value is stored as given
     *
     * @param _fecHorAct
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        // Unlike setFecHorAct, the Date is kept as passed, so insert and update bind its full
        // millisecond value as a Timestamp.
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = (fecHorAct == null);
    }

    /**
     * Set the FecHorAct field to null
     *
     */
    public void setNullFecHorAct() {
        this.fecHorAct = null;
        this.fecHorActModified = true;
        this.fecHorActNull = true;
    }

    /**
     * Returns if the FecHorAct field is null
     *
     * @return boolean
     */
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    /**
     * Return the OptimistLock field
     *
     * @return long
     */

    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Set the OptimistLock field
     *
     * @param _optimistLock
     */
    public void setOptimistLock(long _optimistLock) {
        // insert, insertAll and update call this to record the lock value they wrote. Setting it
        // by hand changes the value that the next update or delete must match in the row.
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    /**
     * Set the OptimistLock field to null
     *
     */
    public void setNullOptimistLock() {
        // Zeroes the value; update still compares against 0 and would write 1 next.
        this.optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    /**
     * Same aggregate path as sumIdAreSubRol; returns 0.0 when no row matches.
     */
    public static double sumOptimistLock(Connection _connection, String _where)
            throws SQLException {
            return CenopeAreSubRol.sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
    }

    /**
     * Returns if the OptimistLock field is null
     *
     * @return boolean
     */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * Returns a copy of this object.
     */
    public CenopeAreSubRol copy() {
        // Each field is copied through a setter in both branches, so every field of the copy is
        // marked modified and copy().insert() writes all columns. String fields go through their
        // getters, so a stored text "null" arrives in the copy as "" with its null flag false.
        CenopeAreSubRol newObj = new CenopeAreSubRol();
        if(idAreSubRolNull) {
            newObj.setNullIdAreSubRol();
        } else {
            newObj.setIdAreSubRol(this.getIdAreSubRol());
        }
        if(codAreaNull) {
            newObj.setNullCodArea();
        } else {
            newObj.setCodArea(this.getCodArea());
        }
        if(codSubAreaNull) {
            newObj.setNullCodSubArea();
        } else {
            newObj.setCodSubArea(this.getCodSubArea());
        }
        if(codRolNull) {
            newObj.setNullCodRol();
        } else {
            newObj.setCodRol(this.getCodRol());
        }
        if(codUsuarioActNull) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        }
        if(fecHorActNull) {
            newObj.setNullFecHorAct();
        } else {
            // The Extended setter stores the reference as given, so the copy and this object hold
            // the same Date instance and the value is not passed through the helper a second time.
            newObj.setFecHorActExtended(this.getFecHorAct());
        }
        if(optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }
        return newObj;
    }

    /**
     * Resets the modified flags after to save
     */
    protected void resetModifiedFlags() {
        // Called after a successful insert, insertAll or update, and at the end of loadResultSet,
        // so the object then counts as matching the row.
        idAreSubRolModified = false;
        codAreaModified = false;
        codSubAreaModified = false;
        codRolModified = false;
        codUsuarioActModified = false;
        fecHorActModified = false;
        optimistLockModified = false;
    }

    /**
     * Sets the modified flags to true
     */
    protected void setModifiedFlags() {
        // Called after delete so that a later insert on the same object writes every column, the
        // key included.
        idAreSubRolModified = true;
        codAreaModified = true;
        codSubAreaModified = true;
        codRolModified = true;
        codUsuarioActModified = true;
        fecHorActModified = true;
        optimistLockModified = true;
    }

    /**
     * Insert a new row in CENOPE_ARE_SUB_ROL table
     * with the modified values
     * @return boolean
     * @throws SQLException
     */
    public boolean insert(Connection _connection) throws SQLException {

        // The column list and the placeholder list are built side by side. cFirstTime starts as a
        // space and becomes a comma after the first column, so no leading comma appears. Example:
        // with only codArea and codRol modified, the lists become `
        // "COD_AREA","COD_ROL","OPTIMIST_LOCK"` and ` ?,?,?`.
        StringBuffer strColumns = new StringBuffer(101);
        StringBuffer strValues = new StringBuffer(21);
        char cFirstTime = ' ';
        int iIndex = 1;
        if (idAreSubRolModified) { // If the field was set will be persisted

            strColumns.append(cFirstTime);
            // Column names are wrapped in double quotes, which SQL treats as quoted,
            // case-sensitive identifiers; the names are given in upper case to match.
            strColumns.append('"');
            strColumns.append("ID_ARE_SUB_ROL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codAreaModified) { // If the field was set will be persisted

            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_AREA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codSubAreaModified) { // If the field was set will be persisted

            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_SUB_AREA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codRolModified) { // If the field was set will be persisted

            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_ROL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codUsuarioActModified) { // If the field was set will be persisted

            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorActModified) { // If the field was set will be persisted

            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // OPTIMIST_LOCK is appended whatever its flag says, so the column list is never empty and
        // a new row always starts with a lock of 1.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(42+strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENOPE_ARE_SUB_ROL(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            // Binding repeats the flag checks and the order of the column list above; iIndex
            // advances only for included columns, so each ? receives its own column's value.
            if (idAreSubRolModified) {
                if(idAreSubRolNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex,idAreSubRol);
                } // End if
                iIndex ++;
            }
            if (codAreaModified) {
                if(codAreaNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex,codArea);
                } // End if
                iIndex ++;
            }
            if (codSubAreaModified) {
                if(codSubAreaNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex,codSubArea);
                } // End if
                iIndex ++;
            }
            if (codRolModified) {
                if(codRolNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex,codRol);
                } // End if
                iIndex ++;
            }
            if (codUsuarioActModified) {
                if(codUsuarioActNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex,codUsuarioAct);
                } // End if
                iIndex ++;
            }
            if (fecHorActModified) {
                if(fecHorActNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    // The Date is bound as a Timestamp built from its milliseconds, so any time of
                    // day it carries is sent along.
                    ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
                } // End if
                iIndex ++;
            }
            // The lock is bound as 1 and the object is set to match. setOptimistLock also marks
            // the lock modified, but the reset below clears that flag.
            ps.setLong(iIndex,1);
            this.setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if(ps != null) {
                ps.close();
            }
        }
        // Flags are cleared only after executeUpdate returns; if it throws, they stay set and a
        // retry writes the same columns.
        resetModifiedFlags();
        return true;
    }

    /**
     * Insert a new row in CENOPE_ARE_SUB_ROL table
     * with values of all fields
     * @return boolean
     * @throws SQLException
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        // Ignores the modified flags and writes all seven columns, choosing SQL NULL from each
        // null flag, so unset columns are stored as NULL.
        PreparedStatement ps = null;

        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if(idAreSubRolNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex,idAreSubRol);
            } // End if
            iIndex ++;
            if(codAreaNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex,codArea);
            } // End if
            iIndex ++;
            if(codSubAreaNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex,codSubArea);
            } // End if
            iIndex ++;
            if(codRolNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex,codRol);
            } // End if
            iIndex ++;
            if(codUsuarioActNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex,codUsuarioAct);
            } // End if
            iIndex ++;
            if(fecHorActNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
            } // End if
            iIndex ++;
            // As in insert, the new row's lock is 1 and the object records it.
            ps.setLong(iIndex,1);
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
     * Update values of CENOPE_ARE_SUB_ROL table
     * with the modified values
     * @return boolean
     * @throws SQLException
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(115);
        char cFirstTime = ' ';
        // Only the data columns count as changes. With nothing modified, no statement runs, the
        // lock stays as it is and the method still returns true.
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;
        int iIndex = 1;
        if (idAreSubRolModified) { // If the field was set will be persisted
            strSet.append(cFirstTime);
            strSet.append("ID_ARE_SUB_ROL");
            strSet.append("=?");
            cFirstTime = ',';
             hasColumnToUpdate = true;
        }
        if (codAreaModified) { // If the field was set will be persisted
            strSet.append(cFirstTime);
            strSet.append("COD_AREA");
            strSet.append("=?");
            cFirstTime = ',';
             hasColumnToUpdate = true;
        }
        if (codSubAreaModified) { // If the field was set will be persisted
            strSet.append(cFirstTime);
            strSet.append("COD_SUB_AREA");
            strSet.append("=?");
            cFirstTime = ',';
             hasColumnToUpdate = true;
        }
        if (codRolModified) { // If the field was set will be persisted
            strSet.append(cFirstTime);
            strSet.append("COD_ROL");
            strSet.append("=?");
            cFirstTime = ',';
             hasColumnToUpdate = true;
        }
        if (codUsuarioActModified) { // If the field was set will be persisted
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
             hasColumnToUpdate = true;
        }
        if (fecHorActModified) { // If the field was set will be persisted
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // The lock column is always in the SET list, so every executed update advances the row's
        // version.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if(hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(73+strSet.length());
            strSentence.append("UPDATE CENOPE_ARE_SUB_ROL SET ");
            strSentence.append(strSet);
            // Example: key 7 with lock 5 gives `UPDATE ... SET COD_ROL=?,OPTIMIST_LOCK=? WHERE
            // ID_ARE_SUB_ROL=? AND OPTIMIST_LOCK=?`, bound as the role, 6, 7, 5.
            strSentence.append(" WHERE ID_ARE_SUB_ROL=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            try {

                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (idAreSubRolModified) {
                    if(idAreSubRolNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex,idAreSubRol);
                    } // End if
                    iIndex ++;
                }
                if (codAreaModified) {
                    if(codAreaNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex,codArea);
                    } // End if
                    iIndex ++;
                }
                if (codSubAreaModified) {
                    if(codSubAreaNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex,codSubArea);
                    } // End if
                    iIndex ++;
                }
                if (codRolModified) {
                    if(codRolNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex,codRol);
                    } // End if
                    iIndex ++;
                }
                if (codUsuarioActModified) {
                    if(codUsuarioActNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex,codUsuarioAct);
                    } // End if
                    iIndex ++;
                }
                if (fecHorActModified) {
                    if(fecHorActNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
                    } // End if
                    iIndex ++;
                }
                // The next lock stays within 1..99: lock 5 writes 6, lock 99 wraps to 1, and lock
                // 0 (for example a NULL read back as 0) writes 1.
                if(this.optimistLock < 99) {
                    lNextOptimistLock = this.optimistLock+1;
                } else {
                    lNextOptimistLock = 1;
                }

                    psUpdate.setLong(iIndex,lNextOptimistLock);
                iIndex ++;
                // The key and the old lock are bound after all SET parameters, matching their
                // place in the WHERE clause.
                psUpdate.setLong(iIndex,this.idAreSubRol);
                iIndex ++;
                // The field still holds the old lock here because it is replaced only after the
                // statement succeeds.
                psUpdate.setLong(iIndex,this.getOptimistLock());
                // Zero rows means no row has this key with this lock, for example because it was
                // changed or deleted since it was read. The exception leaves the object's lock and
                // modified flags as they were.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ARE_SUB_ROL");
                }

            } finally {
                if(psUpdate != null) {
                    psUpdate.close();
                }
            }
            // The object now holds the version written to the row, so a following update or delete
            // matches it.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Delete the record in CENOPE_ARE_SUB_ROL table
     * with primary key value
     * @return boolean
     * @throws SQLException
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        // Modified and null flags are not consulted here: the key and the lock are bound as plain
        // longs, with a NULL key already held as 0.
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex,idAreSubRol);
            iIndex ++;
            ps.setLong(iIndex,optimistLock);
            if(ps.executeUpdate()==0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ARE_SUB_ROL");
            }
        } finally {
            if(ps != null) {
                ps.close();
            }
        }
        // Marking every field modified lets insert recreate the row with all current values.
        setModifiedFlags();
        return true;
    }

    /**
     * Read the specified record in CENOPE_ARE_SUB_ROL table
     * and returns a CenopeAreSubRol instance with the setted values
     * of the record. If the record does not exists return null
     * @return CenopeAreSubRol
     * @throws SQLException
     */
    public static CenopeAreSubRol read(Connection _connection,
                            long _idAreSubRol)
        throws SQLException {

        // Returns a loaded object, or null when no row has the given key.
        CenopeAreSubRol refCenopeAreSubRol = new CenopeAreSubRol();
        PreparedStatement ps = null;
        int iIndex = 1;

            ps = _connection.prepareStatement(SQL_READ);
            ps.setLong(iIndex,_idAreSubRol);
            iIndex ++;
            ResultSet rs = ps.executeQuery();
            // Only the first returned row is loaded; closing the statement below also closes its
            // ResultSet under JDBC rules.
            if(rs.next()) {
                refCenopeAreSubRol.loadResultSet(rs);
            } else {
                refCenopeAreSubRol = null;
            }
            ps.close();
        return refCenopeAreSubRol;
    }

    /**
     * Load the result set attributtes in global variables
     * @return void
     * @throws SQLException
     */
    public void loadResultSet(ResultSet _rs)
        throws SQLException {

        // Each getter is followed at once by wasNull, because getLong returns 0 and getString
        // returns null for SQL NULL and only wasNull tells which happened.
        idAreSubRol = _rs.getLong("ID_ARE_SUB_ROL");
        idAreSubRolNull = _rs.wasNull();
        codArea = _rs.getString("COD_AREA");
        codAreaNull = _rs.wasNull();
        codSubArea = _rs.getString("COD_SUB_AREA");
        codSubAreaNull = _rs.wasNull();
        codRol = _rs.getString("COD_ROL");
        codRolNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        // The column is copied into a new java.sql.Date. wasNull below refers to the latest
        // getDate call, so it is true exactly when the column is NULL.
        if(_rs.getDate("FEC_HOR_ACT") != null) {
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            fecHorAct = null;
        } // End if
        fecHorActNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();


        // The loaded object counts as unchanged, so update writes nothing until a setter is
        // called.
        resetModifiedFlags();
    }

    /**
     * Search in CENOPE_ARE_SUB_ROL table
     * rows for fill into vector and return them
     * @return vector of CenopeAreSubRol
     * @throws SQLException
     */
    public static Vector search(Connection _connection,
                                String _where,
                                String _sort)
        throws SQLException {
        // The where and sort texts are inserted into the SQL exactly as given, and blank or null
        // ones are skipped. Example: where "COD_AREA='X'" and sort "COD_ROL" give `SELECT * FROM
        // CENOPE_ARE_SUB_ROL WHERE COD_AREA='X'  ORDER BY COD_ROL `.
        String query = "SELECT * FROM CENOPE_ARE_SUB_ROL ";

        if(_where != null && _where.trim().length() > 0) {
            query += "WHERE "+_where+" ";
        }
        if(_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY "+_sort+" ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The raw Vector holds CenopeAreSubRol objects in result order and is empty when nothing
        // matches.
        Vector myCenopeAreSubRoles = new Vector();
        while (ls_rs.next()) {
            CenopeAreSubRol myCenopeAreSubRol = new CenopeAreSubRol();
            myCenopeAreSubRol.loadResultSet(ls_rs);
            myCenopeAreSubRoles.addElement(myCenopeAreSubRol);
        } // End while
        ls_rs.close();
        myStatement.close();
        return myCenopeAreSubRoles;
    }

    /**
     * Search in CENOPE_ARE_SUB_ROL table
     * rows and returns an iterator for rows
     * @return ISQLIterator
     * @throws SQLException
     */

    public static ISQLIterator searchIterator(Connection _connection,
                                String _where,
                                String _sort)
        throws SQLException {
        // Builds the query like search, but leaves the statement and result set open. The returned
        // iterator's close method is what closes both.
        String query = "SELECT * FROM CENOPE_ARE_SUB_ROL ";

        if(_where != null && _where.trim().length() > 0) {
            query += "WHERE "+_where+" ";
        }
        if(_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY "+_sort+" ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeAreSubRoles = new SQLIterator(ls_rs);
        return itCenopeAreSubRoles;
    }

    /***
     * Search in CENOPE_ARE_SUB_ROL table
     * row count according with parameter and return it
     * @return long
     * @throws SQLException
     */
    public static long countByCriteria(Connection _connection,
                            String _where)
        throws SQLException {
        // COUNT(*) always yields exactly one row, which is why next() is called without checking
        // its result.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_ARE_SUB_ROL ";
        if(_where != null && _where.trim().length() > 0) {
            query += "WHERE "+_where+" ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /***
     * Search in CENOPE_ARE_SUB_ROL table return
     * sum according with parameters
     * @return double
     * @throws SQLException
     */
    private static double sumByCriteria(Connection _connection,
                                        String _where,
                                        String _columnName)
        throws SQLException {
        // The column name is spliced into SUM as given. When no row matches, SUM is SQL NULL and
        // getDouble returns 0.0.
        String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_ARE_SUB_ROL ";
        if(_where != null && _where.trim().length() > 0) {
            query += "WHERE "+_where+" ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /***
     * Search in CENOPE_ARE_SUB_ROL table return
     * grouping function according with parameters
     * @return Object
     * @throws SQLException
     */
    private static Object functionByCriteria(Connection _connection,
                                             String _where,
                                             String _columnName,
                                             String _function)
        throws SQLException {
        // Runs any single-column aggregate named by _function. A BigDecimal result becomes a
        // Double and a Timestamp becomes a java.sql.Date with the same milliseconds; other types
        // pass through, and an SQL NULL result gives null.
        String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_ARE_SUB_ROL ";
        if(_where != null && _where.trim().length() > 0) {
            query += "WHERE "+_where+" ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if(ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if(obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            } else {
                if(obj_result instanceof Timestamp) {
                    obj_result = new Date(((Timestamp) obj_result).getTime());
                }
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Example: maxByCriteria(conn, null, "ID_ARE_SUB_ROL") runs `SELECT MAX(ID_ARE_SUB_ROL) AS
     * CALCULATION FROM CENOPE_ARE_SUB_ROL ` and returns a Double when the driver reports a
     * BigDecimal.
     */
    public static Object maxByCriteria(Connection _connection,
                            String _where, String _columnName)
        throws SQLException {
        return functionByCriteria(_connection,_where, _columnName,"MAX");

    }

    /**
     * Same path as maxByCriteria, with MIN; null when the aggregate is NULL.
     */
    public static Object minByCriteria(Connection _connection,
                            String _where, String _columnName)
        throws SQLException {
        return functionByCriteria(_connection,_where, _columnName,"MIN");
    }

    /**
     * Takes the next value of CENOPE_SEQ_ARE_SUB_ROL from the default generator, passing the class
     * name and connection along, and stores it through setIdAreSubRol, which marks the key
     * modified for the next insert.
     */
    public void newId(Connection _connection) throws SQLException {
        this.setIdAreSubRol(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_ARE_SUB_ROL",this.getClass().getName(),_connection));
    }

    /**
     * Borrows a pooled connection for the sequence call and hands it back in finally, including
     * when the call throws.
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            this.newId(conn);
        } finally {
            if(conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * Reads one row ahead: ne records whether the cursor currently sits on a row that next has not
     * yet returned.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;


        public SQLIterator(ResultSet _rs) throws SQLException{
            this.rs = _rs;
            // Advancing to the first row here lets hasNext answer before the first next call, and
            // for an empty result it reports false at once.
            ne = rs.next();
        }

        @Override
        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Loads the current row, then advances the cursor so that hasNext reflects the following
         * row; once the rows are used up it throws NoSuchElementException.
         */
        public Object next() throws SQLException{
            if(this.hasNext()) {
                CenopeAreSubRol myCenopeAreSubRol = new CenopeAreSubRol();
                myCenopeAreSubRol.loadResultSet(rs);
                ne = rs.next();
                return myCenopeAreSubRol;
            }
            throw new NoSuchElementException();
        }

        @Override
        public void close() throws SQLException {
            // The statement is taken from the result set before closing it, because searchIterator
            // keeps no other reference to that statement.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }

    }
    
}
