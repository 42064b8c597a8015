/*
 * Maps one row of the CENOPE_CEI_PAR_TIP table to an object and moves it to and from the database
 * over JDBC; each of the ten columns has a value, a null flag and a modified flag. Setters raise
 * the modified flag, and insert and update build their column lists and bind their parameters from
 * those flags, while insertAll binds every column through a fixed statement. OPTIMIST_LOCK works
 * as a version counter: inserts write 1, and update and delete match on the current value and
 * throw GcgcCorruptedRegisterException when no row matches. Loading a row, or a successful insert
 * or update, clears the modified flags, and delete sets them all again. Static helpers run
 * searches, counts, sums and MAX/MIN over free-text WHERE clauses, and newId draws the key from a
 * database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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

public class CenopeCeiParTip {
    /**
     * Lists all ten columns in the order insertAll binds them, with OPTIMIST_LOCK last; reordering
     * either this text or the binding code shifts every parameter index.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CEI_PAR_TIP(ID_PAR_TIP,DES_PAR_TIP,COD_PAR_CLA,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,FLG_CON_OTR_PAR,FLG_PAR_LOC,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
    /**
     * Matches both the key and the version, so a row whose OPTIMIST_LOCK has changed since it was
     * loaded is not deleted and the statement reports zero rows.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP=?";

    /**
     * Key column; together with optimistLock it picks the row that update and delete target.
     */
    private long idParTip;
    /**
     * Starts true, so a fresh object reports the key as null until setIdParTip, newId or
     * loadResultSet gives it a value.
     */
    private boolean idParTipNull = true;
    /**
     * While false, insert leaves ID_PAR_TIP out of its column list and update leaves it out of
     * SET.
     */
    private boolean idParTipModified = false;

    public long getIdParTip() {
        return idParTip;
    }
    public void setIdParTip(long _idParTip) {
        idParTip = _idParTip;
        idParTipModified = true;
        idParTipNull = false;
    }
    /**
     * Stores 0 but marks the column null and modified, so insert and update bind SQL NULL instead
     * of 0.
     */
    public void setNullIdParTip() {
        idParTip = 0;
        idParTipModified = true;
        idParTipNull = true;
    }
    /**
     * Returns SUM(ID_PAR_TIP) over the rows matching _where, or over the whole table when _where
     * is null or blank.
     */
    public static double sumIdParTip(Connection _connection, String _where) throws SQLException {
        return CenopeCeiParTip.sumByCriteria(_connection, _where, "ID_PAR_TIP");
    }
    public boolean isNullIdParTip() {
        return idParTipNull;
    }

    /**
     * Held exactly as given, including the literal text "null"; the getter hides that text, but
     * insert and update send the stored string unchanged.
     */
    private String desParTip;
    private boolean desParTipNull = true;
    private boolean desParTipModified = false;

    /**
     * Hides both a Java null and the literal text "null" behind an empty string; isNullDesParTip
     * is the way to tell a SQL NULL apart from a real value.
     */
    public String getDesParTip() {
        if (this.desParTip == null) {
            return "";
        }
        else if (desParTip.equals("null")) {
            return "";
        }
        else {
            return desParTip;
        }
    }
    public void setDesParTip(String _desParTip) {
        this.desParTip = _desParTip;
        this.desParTipModified = true;
        // A null argument counts as setting the column null, so insert or update bind SQL NULL for
        // it.
        this.desParTipNull = (desParTip == null);
    }
    public void setNullDesParTip() {
        desParTip = null;
        desParTipModified = true;
        desParTipNull = true;
    }
    public boolean isNullDesParTip() {
        return desParTipNull;
    }

    private String codParCla;
    private boolean codParClaNull = true;
    private boolean codParClaModified = false;

    /**
     * Same rule as getDesParTip: null or the text "null" both come back as "".
     */
    public String getCodParCla() {
        if (this.codParCla == null) {
            return "";
        }
        else if (codParCla.equals("null")) {
            return "";
        }
        else {
            return codParCla;
        }
    }
    public void setCodParCla(String _codParCla) {
        this.codParCla = _codParCla;
        this.codParClaModified = true;
        this.codParClaNull = (codParCla == null);
    }
    public void setNullCodParCla() {
        codParCla = null;
        codParClaModified = true;
        codParClaNull = true;
    }
    public boolean isNullCodParCla() {
        return codParClaNull;
    }

    /**
     * Creation stamp; insert fills it with the current time when no setter has touched it since
     * the last flag reset.
     */
    private Date fecHorCreacion;
    private boolean fecHorCreacionNull = true;
    private boolean fecHorCreacionModified = false;

    public Date getFecHorCreacion() {
        return fecHorCreacion;
    }
    public void setFecHorCreacion(Date _fecHorCreacion) {
        fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        fecHorCreacionNull = (fecHorCreacion == null);
    }
    /**
     * Same effect as setFecHorCreacion; both store the given Date reference without change.
     */
    public void setFecHorCreacionExtended(Date _fecHorCreacion) {
        fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        fecHorCreacionNull = (fecHorCreacion == null);
    }
    public void setNullFecHorCreacion() {
        fecHorCreacion = null;
        fecHorCreacionModified = true;
        fecHorCreacionNull = true;
    }
    public boolean isNullFecHorCreacion() {
        return fecHorCreacionNull;
    }

    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    public Date getFecHorAct() {
        return fecHorAct;
    }
    public void setFecHorAct(Date _fecHorAct) {
        // Passes the value through SQLLanguageHelper.simpleDateWithoutTime before storing it,
        // unlike setFecHorActExtended, which keeps the argument as given; the null flag follows
        // the stored result, not the argument.
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }
    /**
     * Stores the Date reference unchanged, keeping any time of day it carries; copy uses this
     * variant.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }
    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;

    public String getCodUsuarioAct() {
        if (this.codUsuarioAct == null) {
            return "";
        }
        else if (codUsuarioAct.equals("null")) {
            return "";
        }
        else {
            return codUsuarioAct;
        }
    }
    public void setCodUsuarioAct(String _codUsuarioAct) {
        this.codUsuarioAct = _codUsuarioAct;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = (codUsuarioAct == null);
    }
    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }
    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    private String programaAct;
    private boolean programaActNull = true;
    private boolean programaActModified = false;

    public String getProgramaAct() {
        if (this.programaAct == null) {
            return "";
        }
        else if (programaAct.equals("null")) {
            return "";
        }
        else {
            return programaAct;
        }
    }
    public void setProgramaAct(String _programaAct) {
        this.programaAct = _programaAct;
        this.programaActModified = true;
        this.programaActNull = (programaAct == null);
    }
    public void setNullProgramaAct() {
        programaAct = null;
        programaActModified = true;
        programaActNull = true;
    }
    public boolean isNullProgramaAct() {
        return programaActNull;
    }

    /**
     * Version counter read from the row; update sends it in its WHERE clause and replaces it with
     * the next value once the row is written.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    /**
     * Returns 0 both for a null version and for a fresh object; isNullOptimistLock tells them
     * apart.
     */
    public long getOptimistLock() {
        return optimistLock;
    }
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }
    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }
    /**
     * Sums the version column over the matching rows through sumByCriteria.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return CenopeCeiParTip.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    private String flgConOtrPar;
    private boolean flgConOtrParNull = true;
    private boolean flgConOtrParModified = false;

    public String getFlgConOtrPar() {
        if (this.flgConOtrPar == null) {
            return "";
        }
        else if (flgConOtrPar.equals("null")) {
            return "";
        }
        else {
            return flgConOtrPar;
        }
    }
    public void setFlgConOtrPar(String _flgConOtrPar) {
        this.flgConOtrPar = _flgConOtrPar;
        this.flgConOtrParModified = true;
        this.flgConOtrParNull = (flgConOtrPar == null);
    }
    public void setNullFlgConOtrPar() {
        flgConOtrPar = null;
        flgConOtrParModified = true;
        flgConOtrParNull = true;
    }
    public boolean isNullFlgConOtrPar() {
        return flgConOtrParNull;
    }

    private String flgParLoc;
    private boolean flgParLocNull = true;
    private boolean flgParLocModified = false;

    public String getFlgParLoc() {
        if (this.flgParLoc == null) {
            return "";
        }
        else if (flgParLoc.equals("null")) {
            return "";
        }
        else {
            return flgParLoc;
        }
    }
    public void setFlgParLoc(String _flgParLoc) {
        this.flgParLoc = _flgParLoc;
        this.flgParLocModified = true;
        this.flgParLocNull = (flgParLoc == null);
    }
    public void setNullFlgParLoc() {
        flgParLoc = null;
        flgParLocModified = true;
        flgParLocNull = true;
    }
    public boolean isNullFlgParLoc() {
        return flgParLocNull;
    }
    /**
     * Every column starts null and unmodified.
     */
    public CenopeCeiParTip() {
    }



    /**
     * Builds a new object by calling each setter or setNull method, so every column in the copy is
     * marked modified and an insert of the copy writes all of them. String fields pass through
     * their getters, so a stored text "null" arrives in the copy as "", and both date fields share
     * the same Date instances with the source object.
     */
    public CenopeCeiParTip copy() {
        CenopeCeiParTip newObj = new CenopeCeiParTip();
        if (idParTipNull){
            newObj.setNullIdParTip();
        }else{
            newObj.setIdParTip(getIdParTip());
        }
        if (desParTipNull){
            newObj.setNullDesParTip();
        }else{
            newObj.setDesParTip(getDesParTip());
        }
        if (codParClaNull){
            newObj.setNullCodParCla();
        }else{
            newObj.setCodParCla(getCodParCla());
        }
        if (fecHorCreacionNull){
            newObj.setNullFecHorCreacion();
        }else{
            newObj.setFecHorCreacion(getFecHorCreacion());
        }
        if (fecHorActNull){
            newObj.setNullFecHorAct();
        }else{
            // Uses the Extended setter so the value is carried over without going through
            // simpleDateWithoutTime.
            newObj.setFecHorActExtended(getFecHorAct());
        }
        if (codUsuarioActNull){
            newObj.setNullCodUsuarioAct();
        }else{
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }
        if (programaActNull){
            newObj.setNullProgramaAct();
        }else{
            newObj.setProgramaAct(getProgramaAct());
        }
        if (optimistLockNull){
            newObj.setNullOptimistLock();
        }else{
            newObj.setOptimistLock(getOptimistLock());
        }
        if (flgConOtrParNull){
            newObj.setNullFlgConOtrPar();
        }else{
            newObj.setFlgConOtrPar(getFlgConOtrPar());
        }
        if (flgParLocNull){
            newObj.setNullFlgParLoc();
        }else{
            newObj.setFlgParLoc(getFlgParLoc());
        }
        return newObj;
    }

    /**
     * Called after a load or a successful insert or update, so later writes include only columns
     * changed from then on.
     */
    protected void resetModifiedFlags() {
        idParTipModified = false;
        desParTipModified = false;
        codParClaModified = false;
        fecHorCreacionModified = false;
        fecHorActModified = false;
        codUsuarioActModified = false;
        programaActModified = false;
        optimistLockModified = false;
        flgConOtrParModified = false;
        flgParLocModified = false;
    }

    /**
     * Called after delete, marking every column as changed so a later insert on this object writes
     * all of them.
     */
    protected void setModifiedFlags() {
        idParTipModified = true;
        desParTipModified = true;
        codParClaModified = true;
        fecHorCreacionModified = true;
        fecHorActModified = true;
        codUsuarioActModified = true;
        programaActModified = true;
        optimistLockModified = true;
        flgConOtrParModified = true;
        flgParLocModified = true;
    }

    /**
     * Inserts only the columns whose modified flag is set, plus OPTIMIST_LOCK, which is always
     * written as 1. Example: with only setIdParTip and setDesParTip called, the creation stamp is
     * defaulted and the statement becomes INSERT INTO CENOPE_CEI_PAR_TIP(
     * "ID_PAR_TIP","DES_PAR_TIP","FEC_HOR_CREACION","OPTIMIST_LOCK") VALUES ( ?,?,?,?). Columns
     * left out get whatever the table itself supplies.
     */
    public boolean insert ( Connection _connection )
        throws java.sql.SQLException {
        StringBuffer strColumns = new StringBuffer(155);
        StringBuffer strValues = new StringBuffer(30);
        // Separator written before the next column: a space for the first one and a comma
        // afterwards, so neither list starts with a comma.
        char cFirstTime = ' ';

        // Runs before the column list is built so the defaulted creation stamp counts as a
        // modified column and is included.
        if (!fecHorCreacionModified) {
            setFecHorCreacion(new Date(System.currentTimeMillis()));
        }

        // Each block appends one quoted name and one placeholder; the binding code below must test
        // the same flags in the same order.
        if (idParTipModified) {
            strColumns.append(cFirstTime);
            // Double quotes make the column names quoted identifiers, which SQL treats as
            // case-sensitive.
            strColumns.append('"');
            strColumns.append("ID_PAR_TIP");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (desParTipModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_PAR_TIP");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (codParClaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_PAR_CLA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (fecHorCreacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_CREACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (programaActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PROGRAMA_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (flgConOtrParModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FLG_CON_OTR_PAR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (flgParLocModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FLG_PAR_LOC");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // OPTIMIST_LOCK is always appended last, matching the final setLong below; because the
        // creation stamp is always included, cFirstTime is already ',' here.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // 42 is only a capacity hint for the fixed text; StringBuffer grows if the estimate falls
        // short.
        StringBuffer strSentence = new StringBuffer(42 + strColumns.length() + strValues.length());

        strSentence.append("INSERT INTO CENOPE_CEI_PAR_TIP(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        // JDBC parameter indexes start at 1 and advance once per bound column, in the same order
        // the column list was built.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());

            // Same flags, same order as the column list above; if the two ever differ, values are
            // bound to the wrong columns.
            if (idParTipModified) {
                if (idParTipNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex,idParTip);
                }
                ++iIndex;
            }

            if (desParTipModified) {
                if (desParTipNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex,desParTip);
                }
                ++iIndex;
            }

            if (codParClaModified) {
                if (codParClaNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex,codParCla);
                }
                ++iIndex;
            }

            if (fecHorCreacionModified) {
                if (fecHorCreacionNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    // The date is bound as a Timestamp built from its milliseconds, so any time of
                    // day it carries is sent as well.
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
                }
                ++iIndex;
            }

            if (fecHorActModified) {
                if (fecHorActNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                }
                ++iIndex;
            }

            if (codUsuarioActModified) {
                if (codUsuarioActNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex,codUsuarioAct);
                }
                ++iIndex;
            }

            if (programaActModified) {
                if (programaActNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex,programaAct);
                }
                ++iIndex;
            }

            if (flgConOtrParModified) {
                if (flgConOtrParNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex,flgConOtrPar);
                }
                ++iIndex;
            }

            if (flgParLocModified) {
                if (flgParLocNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex,flgParLoc);
                }
                ++iIndex;
            }

            // Binds the last placeholder, OPTIMIST_LOCK, to 1 and sets the in-memory version to
            // match before the statement runs.
            ps.setLong(iIndex,1);
            setOptimistLock(1);

            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        // Reached only when executeUpdate returns normally; an exception leaves the modified flags
        // set, though the statement is still closed in finally.
        resetModifiedFlags();
        return true;
    }
    /**
     * Writes all ten columns in SQL_INSERT_ALL order whatever the modified flags say, binding SQL
     * NULL for each column whose null flag is set. Unlike insert, it does not default the creation
     * stamp, so a never-set fecHorCreacion is written as NULL.
     */
    public boolean insertAll ( Connection _connection )
        throws java.sql.SQLException
    {

        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(CenopeCeiParTip.SQL_INSERT_ALL);
            {
                if (idParTipNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex,idParTip);
                }
                ++iIndex;
            }
            {
                if (desParTipNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex,desParTip);
                }
                ++iIndex;
            }
            {
                if (codParClaNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex,codParCla);
                }
                ++iIndex;
            }
            {
                if (fecHorCreacionNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
                }
                ++iIndex;
            }
            {
                if (fecHorActNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                }
                ++iIndex;
            }
            {
                if (codUsuarioActNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex,codUsuarioAct);
                }
                ++iIndex;
            }
            {
                if (programaActNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex,programaAct);
                }
                ++iIndex;
            }
            {
                if (flgConOtrParNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex,flgConOtrPar);
                }
                ++iIndex;
            }
            {
                if (flgParLocNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex,flgParLoc);
                }
                ++iIndex;
            }
            // Tenth placeholder: a new row's version always starts at 1.
            ps.setLong(iIndex,1);
            setOptimistLock(1);


            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        resetModifiedFlags();
        return true;
    }
    /**
     * Builds SET from the modified columns plus OPTIMIST_LOCK and updates the row whose key and
     * version equal the current fields. If no data column is modified, nothing is sent to the
     * database and true is returned with flags and version untouched. A match count of zero means
     * the row is gone or its version has moved on, and GcgcCorruptedRegisterException is thrown.
     */
    public boolean update ( Connection _connection )
        throws java.sql.SQLException, GcgcCorruptedRegisterException {

        StringBuffer strSet = new StringBuffer(175);
        char cFirstTime = ' ';
        // Records whether any data column is modified; the version column alone never causes a
        // statement to run.
        boolean hasColumnToUpdate = false;
        // Replaced below by the version to write.
        long lNextOptimistLock = 1;

        if (idParTipModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PAR_TIP");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (desParTipModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_PAR_TIP");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codParClaModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_PAR_CLA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fecHorCreacionModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_CREACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (programaActModified) {
            strSet.append(cFirstTime);
            strSet.append("PROGRAMA_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (flgConOtrParModified) {
            strSet.append(cFirstTime);
            strSet.append("FLG_CON_OTR_PAR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (flgParLocModified) {
            strSet.append(cFirstTime);
            strSet.append("FLG_PAR_LOC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // Always last in SET; it is appended even when no data column is modified, but in that
        // case the statement is never built or run.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if ( hasColumnToUpdate ) {
            // 69 is a capacity hint covering the fixed UPDATE and WHERE text.
            StringBuffer strSentence = new StringBuffer(69 + strSet.length());
            strSentence.append("UPDATE CENOPE_CEI_PAR_TIP SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_PAR_TIP=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if (idParTipModified) {
                    if (idParTipNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex,idParTip);
                    }
                    ++iIndex;
                }

                if (desParTipModified) {
                    if (desParTipNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex,desParTip);
                    }
                    ++iIndex;
                }

                if (codParClaModified) {
                    if (codParClaNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex,codParCla);
                    }
                    ++iIndex;
                }

                if (fecHorCreacionModified) {
                    if (fecHorCreacionNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
                    }
                    ++iIndex;
                }

                if (fecHorActModified) {
                    if (fecHorActNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                    }
                    ++iIndex;
                }

                if (codUsuarioActModified) {
                    if (codUsuarioActNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex,codUsuarioAct);
                    }
                    ++iIndex;
                }

                if (programaActModified) {
                    if (programaActNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex,programaAct);
                    }
                    ++iIndex;
                }

                if (flgConOtrParModified) {
                    if (flgConOtrParNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex,flgConOtrPar);
                    }
                    ++iIndex;
                }

                if (flgParLocModified) {
                    if (flgParLocNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex,flgParLoc);
                    }
                    ++iIndex;
                }

                // the lock counter wraps around to 1 after 99
                if (optimistLock < 99){
                    // Example: a stored version of 5 is written as 6, while any stored value of 99
                    // or more becomes 1.
                    lNextOptimistLock = optimistLock+1;
                }else{
                    lNextOptimistLock = 1;
                }

                // The last three placeholders are the new version in SET, then the key and the old
                // version in WHERE. The key bound here is the current idParTip field, which is
                // also the SET value when the key was modified.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                ++iIndex;
                psUpdate.setLong(iIndex, idParTip);
                ++iIndex;
                psUpdate.setLong(iIndex,optimistLock);

                // Zero rows means the key or version no longer matches; the exception skips the
                // version and flag updates below, leaving the object as it was.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_CEI_PAR_TIP" );
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            // The object takes the new version only after a successful write, so the next update
            // matches the row just written.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }
    /**
     * Deletes the row matching both the key and the current version; deleting zero rows raises
     * GcgcCorruptedRegisterException. The object keeps its field values afterwards.
     */
    public boolean delete ( Connection _connection )
        throws java.sql.SQLException,
               GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(CenopeCeiParTip.SQL_DELETE);
            ps.setLong(iIndex,idParTip);
            ++iIndex;

            ps.setLong(iIndex,optimistLock);

            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException( "No rows updated in table CENOPE_CEI_PAR_TIP" );
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Marks every column modified so that an insert on this object writes every column again.
        setModifiedFlags();
        return true;
    }
    /**
     * Loads the single row with the given key, or returns null when none exists; under JDBC,
     * closing the statement also closes its ResultSet.
     */
    public static CenopeCeiParTip read ( Connection _connection, long _idParTip )
        throws java.sql.SQLException
    {
        CenopeCeiParTip refCenopeCeiParTip = new CenopeCeiParTip();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(CenopeCeiParTip.SQL_READ);
        ps.setLong(iIndex,_idParTip);
        ++iIndex;

        ResultSet rs = ps.executeQuery();

        if (rs.next()) {
            refCenopeCeiParTip.loadResultSet(rs);
        } else {
            refCenopeCeiParTip = null;
        }
        ps.close();
        return refCenopeCeiParTip;
    }
    /**
     * Copies the current row of _rs into the fields by column name and sets each null flag from
     * wasNull, which has to be checked right after that column is read. The cursor must already be
     * on a row; this method does not move it.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        {
            idParTip = _rs.getLong("ID_PAR_TIP");
            idParTipNull = _rs.wasNull();
        }
        {
            desParTip = _rs.getString("DES_PAR_TIP");
            desParTipNull = _rs.wasNull();
        }
        {
            codParCla = _rs.getString("COD_PAR_CLA");
            codParClaNull = _rs.wasNull();
        }
        {
            // getDate may run twice here; wasNull below reports on whichever call ran last, which
            // still reflects this column. A non-null value is rewrapped in a new Date built from
            // its milliseconds.
            if (_rs.getDate("FEC_HOR_CREACION") != null)
                fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
            else
                fecHorCreacion = null;
            fecHorCreacionNull = _rs.wasNull();
        }
        {
            if (_rs.getDate("FEC_HOR_ACT") != null)
                fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
            else
                fecHorAct = null;
            fecHorActNull = _rs.wasNull();
        }
        {
            codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
            codUsuarioActNull = _rs.wasNull();
        }
        {
            programaAct = _rs.getString("PROGRAMA_ACT");
            programaActNull = _rs.wasNull();
        }
        {
            optimistLock = _rs.getLong("OPTIMIST_LOCK");
            optimistLockNull = _rs.wasNull();
        }
        {
            flgConOtrPar = _rs.getString("FLG_CON_OTR_PAR");
            flgConOtrParNull = _rs.wasNull();
        }
        {
            flgParLoc = _rs.getString("FLG_PAR_LOC");
            flgParLocNull = _rs.wasNull();
        }

        // The loaded state counts as unmodified, so a following update writes only the columns
        // changed afterwards.
        resetModifiedFlags();
    }

    /**
     * static generic search method, to build any search
     *
     * @param _connection Connection: Connection data base to use
     * @param _where String: where condition without the keyword, like "ID =1"
     * @param _sort String: sort criteria without the keywords, like "NAME ASC"
     * @return Vector with the objects
     * @throws java.sql.SQLException if an error occurs in the connection
     */
    public static Vector search(Connection _connection, String _where, String _sort)
        throws java.sql.SQLException
    {
        String query="SELECT * FROM CENOPE_CEI_PAR_TIP ";
        // A null or blank criterion is left out, so search(conn, null, null) returns every row in
        // no specified order.
        if ( _where != null && _where.trim().length()>0)
            query+="WHERE " + _where + " ";
        if ( _sort != null && _sort.trim().length()>0)
            query+= " ORDER BY " + _sort + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // Empty when no row matches; the method never returns null.
        Vector myCenopeCeiParTipes = new Vector();
        while (ls_rs.next()){
            CenopeCeiParTip myCenopeCeiParTip=new CenopeCeiParTip();
            myCenopeCeiParTip.loadResultSet(ls_rs);
            myCenopeCeiParTipes.addElement(myCenopeCeiParTip);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeCeiParTipes;
    }

    /**
     * static generic search iterator method, to build any search
     *
     * @param _connection Connection: Connection data base to use
     * @param _where String: where condition without the keyword, like "ID =1"
     * @param _sort String: sort criteria without the keywords, like "NAME ASC"
     * @return ISQLIterator with the objects
     * @throws java.sql.SQLException if an error occurs in the connection
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
        throws java.sql.SQLException
    {
        String query="SELECT * FROM CENOPE_CEI_PAR_TIP ";
        if ( _where != null && _where.trim().length()>0)
            query+="WHERE " + _where + " ";
        if ( _sort != null && _sort.trim().length()>0)
            query+= " ORDER BY " + _sort + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The iterator takes over the ResultSet and its Statement; this method closes neither, so
        // the caller has to call close on the iterator to release both.
        ISQLIterator itCenopeCeiParTipes = new SQLIterator(ls_rs);
        return itCenopeCeiParTipes;
    }
    /**
     * Returns the number of rows matching _where, or in the whole table when _where is null or
     * blank.
     */
    public static long countByCriteria(Connection _connection, String _where)
        throws java.sql.SQLException {
        String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_PAR_TIP ";
        if ( _where != null && _where.trim().length()>0)
            query+="WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) without GROUP BY always yields exactly one row, so this next lands on it.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }
    /**
     * The column name and the where text are placed into the SQL as given. SUM over no rows is SQL
     * NULL, and getDouble returns 0 for NULL, so an empty match reports 0.0.
     */
    private static double sumByCriteria (Connection _connection, String _where,String _columnName)
        throws java.sql.SQLException {
        String query="SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CEI_PAR_TIP ";
        if ( _where != null && _where.trim().length()>0)
            query+="WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Runs _function over _columnName and returns the single result in normalised form: BigDecimal
     * becomes Double, Timestamp becomes java.sql.Date, and other types pass through unchanged.
     * Returns null when the aggregate is NULL, as with MAX over no rows.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
        throws java.sql.SQLException {
        String query="SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CEI_PAR_TIP ";
        if ( _where != null && _where.trim().length()>0)
            query+="WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        // An aggregate without GROUP BY yields one row, but the result of next is still checked
        // before reading it.
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            } else if (obj_result instanceof Timestamp) {
                obj_result = new Date(((Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * MAX of any column over the matching rows; result types follow functionByCriteria.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
        throws java.sql.SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * MIN of any column over the matching rows, with the same result types as maxByCriteria.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
        throws java.sql.SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }
    /**
     * Fetches the next value of sequence CENOPE_SEQ_CEI_PAR_TIP and stores it with setIdParTip,
     * which marks the key modified so insert includes it. If the query returns no row, the key is
     * left unchanged.
     */
    public void newId(Connection _connection)
        throws SQLException {
        ResultSet rs = null;
        Statement st = null;
        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_CEI_PAR_TIP.NEXTVAL FROM DUAL");
            if (rs.next()) {
                this.setIdParTip(rs.getLong(1));
            }
            rs.close();
        } finally {
            if (st != null) {
                st.close();
            }
        }
    }
    /**
     * Borrows a connection from the shared Pool for the sequence query and hands it back in
     * finally, even when the query throws.
     */
    public void newId() throws SQLException {

        Pool refPool = Pool.getInstance();
        Connection conn = null;

        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null)
                refPool.freeConnection(conn);
        }
    }
    /**
     * Iterator over a search result that reads one row ahead; ne holds whether the cursor sits on
     * a row that has not yet been handed out.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs)
            throws SQLException
        {
            rs = _rs;
            // Advances to the first row at construction, so hasNext gives the right answer before
            // any call to next.
            ne = rs.next();
        }
        public boolean hasNext()
            throws SQLException
        {
            return ne;
        }
        public Object next()
            throws SQLException
        {
            // Builds the object from the current row, then advances the cursor and caches whether
            // another row exists; past the end it throws NoSuchElementException.
            if (hasNext()) {
                CenopeCeiParTip myCenopeCeiParTip = new CenopeCeiParTip();
                myCenopeCeiParTip.loadResultSet(rs);
                ne = rs.next();
                return myCenopeCeiParTip;
            } else {
                throw new NoSuchElementException();
            }
        }
        public void close()
            throws SQLException
        {
            // Gets the owning Statement before closing the ResultSet, then closes both.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
