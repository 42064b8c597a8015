/*
 * Maps rows of the CENOPE_PETR_TIPO_PERMISO table to Java objects through plain JDBC. Static
 * methods build SELECT, COUNT, SUM, MIN and MAX queries, and they fill new instances through
 * loadResultSet. Instance methods write a row back with INSERT, UPDATE or DELETE. Two short
 * bitmasks are shared by every method: __flagsMod records which columns were set since the last
 * sync, and __flagsNul records which columns hold SQL NULL. insert and update send only the
 * modified columns, and both always write OPTIMIST_LOCK. update and delete match on the key plus
 * the current lock value, so a stale object fails instead of overwriting a newer row.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * Column bits used by both masks: 1 ID_TIPO_PER, 2 COD_TIPO_PER, 4 FEC_HOR_ACT, 8 COD_USUARIO_ACT,
 * 16 OPTIMIST_LOCK, 32 DES_TIPO, 64 PELIGRO, 128 FEC_HOR_CREACION, 256 PROGRAMA_ACT, 512
 * TIPO_PERMISO.
 */
public class CenopePetrTipoPermiso {

    /**
     * The placeholder order here fixes the binding order in insertAll, with OPTIMIST_LOCK last. It
     * is not the order the fields are declared in, so a new column must be added in the same
     * position in both places.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PETR_TIPO_PERMISO(ID_TIPO_PER,COD_TIPO_PER,FEC_HOR_ACT,COD_USUARIO_ACT,DES_TIPO,PELIGRO,FEC_HOR_CREACION,PROGRAMA_ACT,TIPO_PERMISO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
    /**
     * Deletes only when both the key and the lock value still match, so a row changed by someone
     * else since it was read is left alone.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PETR_TIPO_PERMISO WHERE ID_TIPO_PER=? AND OPTIMIST_LOCK=?";
    /**
     * Selects all columns so that loadResultSet can find each one by name.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_PETR_TIPO_PERMISO WHERE ID_TIPO_PER=?";
    private long idTipoPer;
    private String codTipoPer;
    private Date fecHorAct;
    private String codUsuarioAct;
    private long optimistLock;
    private String desTipo;
    private boolean peligro;
    private Date fecHorCreacion;
    private String programaAct;
    private String tipoPermiso;
    /**
     * Starts as -1, which sets every bit, so a new object treats every column as NULL until a
     * setter or loadResultSet clears the bit.
     */
    private short __flagsNul = -1;
    /**
     * Starts at 0, so a new object has no pending columns; each setter and setNull method ORs in
     * its column's bit.
     */
    private short __flagsMod = 0;


    public long getIdTipoPer() {
        return this.idTipoPer;
    }


    /**
     * Setters for primitive columns always clear the null bit, because a long, boolean or similar
     * value can never be null.
     */
    public void setIdTipoPer(long _idTipoPer) {
        this.idTipoPer = _idTipoPer;
        this.__flagsMod |= 1;
        this.__flagsNul &= ~1;
    }


    /**
     * A primitive cannot hold null, so the field is zeroed and the null bit alone tells writers to
     * bind SQL NULL.
     */
    public void setNullIdTipoPer() {
        this.idTipoPer = 0;
        this.__flagsMod |= 1;
        this.__flagsNul |= 1;
    }


    /**
     * Delegates to sumByCriteria with this column's name; _where is appended as raw SQL after
     * WHERE when it is not blank.
     */
    public static double sumIdTipoPer(Connection _connection, String _where) throws SQLException {
        return CenopePetrTipoPermiso.sumByCriteria(_connection, _where, "ID_TIPO_PER");
    }


    /**
     * Reads only the null bit. getIdTipoPer returns 0 for a NULL column too, so this is the way to
     * tell NULL from a real zero.
     */
    public boolean isNullIdTipoPer() {
        return (__flagsNul & 1) != 0;
    }


    /**
     * Returns "" for a null field and also for the literal text "null", so callers never get null
     * from this getter. Use isNullCodTipoPer to find out whether the column is NULL.
     */
    public String getCodTipoPer() {
        return (this.codTipoPer == null ? "" : this.codTipoPer.equals("null") ? "" : this.codTipoPer);
    }


    /**
     * For object-typed columns, passing null sets the null bit, so setCodTipoPer(null) has the
     * same effect as setNullCodTipoPer.
     */
    public void setCodTipoPer(String _codTipoPer) {
        this.codTipoPer = _codTipoPer;
        this.__flagsMod |= 2;
        this.__flagsNul = (short) (codTipoPer == null ? this.__flagsNul | 2 : this.__flagsNul & ~2);
    }


    public void setNullCodTipoPer() {
        this.codTipoPer = null;
        this.__flagsMod |= 2;
        this.__flagsNul |= 2;
    }


    public boolean isNullCodTipoPer() {
        return (__flagsNul & 2) != 0;
    }


    public Date getFecHorAct() {
        return this.fecHorAct;
    }


    public void setFecHorAct(Date _fecHorAct) {
        this.fecHorAct = _fecHorAct;
        this.__flagsMod |= 4;
        this.__flagsNul = (short) (fecHorAct == null ? this.__flagsNul | 4 : this.__flagsNul & ~4);
    }


    /**
     * Has the same body as setFecHorAct: it stores the reference and updates bit 4 in both masks.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        this.fecHorAct = _fecHorAct;
        this.__flagsMod |= 4;
        this.__flagsNul = (short) (fecHorAct == null ? this.__flagsNul | 4 : this.__flagsNul & ~4);
    }


    public void setNullFecHorAct() {
        this.fecHorAct = null;
        this.__flagsMod |= 4;
        this.__flagsNul |= 4;
    }


    public boolean isNullFecHorAct() {
        return (__flagsNul & 4) != 0;
    }


    public String getCodUsuarioAct() {
        return (this.codUsuarioAct == null ? "" : this.codUsuarioAct.equals("null") ? "" : this.codUsuarioAct);
    }


    public void setCodUsuarioAct(String _codUsuarioAct) {
        this.codUsuarioAct = _codUsuarioAct;
        this.__flagsMod |= 8;
        this.__flagsNul = (short) (codUsuarioAct == null ? this.__flagsNul | 8 : this.__flagsNul & ~8);
    }


    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        this.__flagsMod |= 8;
        this.__flagsNul |= 8;
    }


    public boolean isNullCodUsuarioAct() {
        return (__flagsNul & 8) != 0;
    }


    public long getOptimistLock() {
        return this.optimistLock;
    }


    /**
     * update compares this value with the stored row, so setting it by hand changes which row
     * version a later update or delete will match.
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.__flagsMod |= 16;
        this.__flagsNul &= ~16;
    }


    public void setNullOptimistLock() {
        this.optimistLock = 0;
        this.__flagsMod |= 16;
        this.__flagsNul |= 16;
    }


    /**
     * Delegates to sumByCriteria, which turns a SQL NULL sum into 0.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return CenopePetrTipoPermiso.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }


    public boolean isNullOptimistLock() {
        return (__flagsNul & 16) != 0;
    }


    public String getDesTipo() {
        return (this.desTipo == null ? "" : this.desTipo.equals("null") ? "" : this.desTipo);
    }


    public void setDesTipo(String _desTipo) {
        this.desTipo = _desTipo;
        this.__flagsMod |= 32;
        this.__flagsNul = (short) (desTipo == null ? this.__flagsNul | 32 : this.__flagsNul & ~32);
    }


    public void setNullDesTipo() {
        this.desTipo = null;
        this.__flagsMod |= 32;
        this.__flagsNul |= 32;
    }


    public boolean isNullDesTipo() {
        return (__flagsNul & 32) != 0;
    }


    /**
     * A NULL column loads as false, so check isNullPeligro to tell NULL from false.
     */
    public boolean getPeligro() {
        return this.peligro;
    }


    public void setPeligro(boolean _peligro) {
        this.peligro = _peligro;
        this.__flagsMod |= 64;
        this.__flagsNul &= ~64;
    }


    public void setNullPeligro() {
        this.peligro = false;
        this.__flagsMod |= 64;
        this.__flagsNul |= 64;
    }


    /**
     * Sums the stored 0/1 values of PELIGRO; rows where PELIGRO is NULL add nothing to the total.
     */
    public static double sumPeligro(Connection _connection, String _where) throws SQLException {
        return CenopePetrTipoPermiso.sumByCriteria(_connection, _where, "PELIGRO");
    }


    public boolean isNullPeligro() {
        return (__flagsNul & 64) != 0;
    }


    public Date getFecHorCreacion() {
        return this.fecHorCreacion;
    }


    public void setFecHorCreacion(Date _fecHorCreacion) {
        this.fecHorCreacion = _fecHorCreacion;
        this.__flagsMod |= 128;
        this.__flagsNul = (short) (fecHorCreacion == null ? this.__flagsNul | 128 : this.__flagsNul & ~128);
    }


    public void setFecHorCreacionExtended(Date _fecHorCreacion) {
        this.fecHorCreacion = _fecHorCreacion;
        this.__flagsMod |= 128;
        this.__flagsNul = (short) (fecHorCreacion == null ? this.__flagsNul | 128 : this.__flagsNul & ~128);
    }


    public void setNullFecHorCreacion() {
        this.fecHorCreacion = null;
        this.__flagsMod |= 128;
        this.__flagsNul |= 128;
    }


    public boolean isNullFecHorCreacion() {
        return (__flagsNul & 128) != 0;
    }


    public String getProgramaAct() {
        return (this.programaAct == null ? "" : this.programaAct.equals("null") ? "" : this.programaAct);
    }


    public void setProgramaAct(String _programaAct) {
        this.programaAct = _programaAct;
        this.__flagsMod |= 256;
        this.__flagsNul = (short) (programaAct == null ? this.__flagsNul | 256 : this.__flagsNul & ~256);
    }


    public void setNullProgramaAct() {
        this.programaAct = null;
        this.__flagsMod |= 256;
        this.__flagsNul |= 256;
    }


    public boolean isNullProgramaAct() {
        return (__flagsNul & 256) != 0;
    }


    public String getTipoPermiso() {
        return (this.tipoPermiso == null ? "" : this.tipoPermiso.equals("null") ? "" : this.tipoPermiso);
    }


    public void setTipoPermiso(String _tipoPermiso) {
        this.tipoPermiso = _tipoPermiso;
        this.__flagsMod |= 512;
        this.__flagsNul = (short) (tipoPermiso == null ? this.__flagsNul | 512 : this.__flagsNul & ~512);
    }


    public void setNullTipoPermiso() {
        this.tipoPermiso = null;
        this.__flagsMod |= 512;
        this.__flagsNul |= 512;
    }


    public boolean isNullTipoPermiso() {
        return (__flagsNul & 512) != 0;
    }



    /**
     * Builds the copy through its setters, so every bit of the copy's __flagsMod ends up set; an
     * insert of the copy writes every column. String values pass through the getters, so a field
     * holding the text "null" is copied as "". The Date fields are copied as references, so both
     * objects share the same Date instances.
     */
    public CenopePetrTipoPermiso copy() {
        CenopePetrTipoPermiso newObj = new CenopePetrTipoPermiso();

        // The null bit decides the branch. A NULL column therefore stays NULL in the copy instead
        // of becoming 0, "" or false.
        if ((__flagsNul & 1) != 0)
            newObj.setNullIdTipoPer();
        else
            newObj.setIdTipoPer(getIdTipoPer());

        if ((__flagsNul & 2) != 0)
            newObj.setNullCodTipoPer();
        else
            newObj.setCodTipoPer(getCodTipoPer());

        if ((__flagsNul & 4) != 0)
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorAct(getFecHorAct());

        if ((__flagsNul & 8) != 0)
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct(getCodUsuarioAct());

        if ((__flagsNul & 16) != 0)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(getOptimistLock());

        if ((__flagsNul & 32) != 0)
            newObj.setNullDesTipo();
        else
            newObj.setDesTipo(getDesTipo());

        if ((__flagsNul & 64) != 0)
            newObj.setNullPeligro();
        else
            newObj.setPeligro(getPeligro());

        if ((__flagsNul & 128) != 0)
            newObj.setNullFecHorCreacion();
        else
            newObj.setFecHorCreacion(getFecHorCreacion());

        if ((__flagsNul & 256) != 0)
            newObj.setNullProgramaAct();
        else
            newObj.setProgramaAct(getProgramaAct());

        if ((__flagsNul & 512) != 0)
            newObj.setNullTipoPermiso();
        else
            newObj.setTipoPermiso(getTipoPermiso());

        return newObj;
    }


    /**
     * Clears bits 1 through 512 one at a time and leaves the null mask alone. This is called after
     * a successful write or a load, so only later setter calls count as pending changes.
     */
    protected void resetModifiedFlags() {
        // Each long mask has exactly one bit off; for example, 0x...fffeL clears bit 1. The cast
        // back to short keeps the low 16 bits.
        this.__flagsMod = (short) (this.__flagsMod & 0xfffffffffffffffeL);
        this.__flagsMod = (short) (this.__flagsMod & 0xfffffffffffffffdL);
        this.__flagsMod = (short) (this.__flagsMod & 0xfffffffffffffffbL);
        this.__flagsMod = (short) (this.__flagsMod & 0xfffffffffffffff7L);
        this.__flagsMod = (short) (this.__flagsMod & 0xffffffffffffffefL);
        this.__flagsMod = (short) (this.__flagsMod & 0xffffffffffffffdfL);
        this.__flagsMod = (short) (this.__flagsMod & 0xffffffffffffffbfL);
        this.__flagsMod = (short) (this.__flagsMod & 0xffffffffffffff7fL);
        this.__flagsMod = (short) (this.__flagsMod & 0xfffffffffffffeffL);
        this.__flagsMod = (short) (this.__flagsMod & 0xfffffffffffffdffL);
    }


    /**
     * Marks all ten columns as pending. delete calls this so that a later insert of the same
     * object sends every column.
     */
    protected void setModifiedFlags() {
        this.__flagsMod = (short) (this.__flagsMod | 1);
        this.__flagsMod = (short) (this.__flagsMod | 2);
        this.__flagsMod = (short) (this.__flagsMod | 4);
        this.__flagsMod = (short) (this.__flagsMod | 8);
        this.__flagsMod = (short) (this.__flagsMod | 16);
        this.__flagsMod = (short) (this.__flagsMod | 32);
        this.__flagsMod = (short) (this.__flagsMod | 64);
        this.__flagsMod = (short) (this.__flagsMod | 128);
        this.__flagsMod = (short) (this.__flagsMod | 256);
        this.__flagsMod = (short) (this.__flagsMod | 512);
    }


    /**
     * Builds an INSERT that names only the columns whose __flagsMod bit is set, plus
     * OPTIMIST_LOCK, which is always included. It binds the values in the same order, starts the
     * lock at 1, and clears the modified flags only after executeUpdate returns. If executeUpdate
     * throws, the flags stay set.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(147);
        StringBuffer strValues = new StringBuffer(30);
        // The separator starts as a space and becomes a comma after the first column is appended,
        // so the lists never begin with a comma.
        char cFirstTime = ' ';


        // An unset FEC_HOR_ACT is stamped with the current time. This sets bit 4, so this column
        // is always part of the insert.
        if ((__flagsMod & 4) == 0)
            this.setFecHorAct(new Date(System.currentTimeMillis()));


        // FEC_HOR_CREACION is stamped the same way, so bit 128 is also always set when the column
        // list is built.
        if ((__flagsMod & 128) == 0)
            this.setFecHorCreacion(new Date(System.currentTimeMillis()));

        // OPTIMIST_LOCK (bit 16) is not in this chain because it is appended unconditionally
        // below. Example: with only ID set, the columns become ID_TIPO_PER, FEC_HOR_ACT,
        // FEC_HOR_CREACION and OPTIMIST_LOCK, and the values become ?,?,?,?.
        if ((__flagsMod & 1) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_TIPO_PER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if ((__flagsMod & 2) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_TIPO_PER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if ((__flagsMod & 4) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if ((__flagsMod & 8) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if ((__flagsMod & 32) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_TIPO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if ((__flagsMod & 64) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PELIGRO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if ((__flagsMod & 128) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_CREACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if ((__flagsMod & 256) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PROGRAMA_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if ((__flagsMod & 512) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TIPO_PERMISO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // OPTIMIST_LOCK goes last so that its placeholder matches the final bind at the end of the
        // statement.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // The capacity is only a sizing hint; the buffer grows if needed.
        StringBuffer strSentence = new StringBuffer(18 + 30 + strColumns.length() + strValues.length());
        strSentence.append("INSERT");
        strSentence.append(" ");
        strSentence.append("INTO");
        strSentence.append(" ");
        strSentence.append("CENOPE_PETR_TIPO_PERMISO(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        // JDBC parameter indexes start at 1. iIndex only advances for columns that were added to
        // the SQL, which keeps it aligned with the placeholders.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());

            if ((__flagsMod & 1) != 0) {
                if ((__flagsNul & 1) != 0)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idTipoPer);

                iIndex++;
            }


            if ((__flagsMod & 2) != 0) {
                if ((__flagsNul & 2) != 0)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, codTipoPer);

                iIndex++;
            }


            if ((__flagsMod & 4) != 0) {
                // Binding a Timestamp made from getTime keeps the time of day, which a
                // java.sql.Date bind might not carry.
                if ((__flagsNul & 4) != 0)
                    ps.setNull(iIndex, Types.DATE);
                else
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));

                iIndex++;
            }


            if ((__flagsMod & 8) != 0) {
                if ((__flagsNul & 8) != 0)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, codUsuarioAct);

                iIndex++;
            }


            if ((__flagsMod & 32) != 0) {
                if ((__flagsNul & 32) != 0)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, desTipo);

                iIndex++;
            }


            // The boolean is stored as the number 1 or 0.
            if ((__flagsMod & 64) != 0) {
                if ((__flagsNul & 64) != 0)
                    ps.setNull(iIndex, Types.NUMERIC);
                else if (peligro)
                    ps.setInt(iIndex, 1);
                else
                    ps.setInt(iIndex, 0);

                iIndex++;
            }


            if ((__flagsMod & 128) != 0) {
                if ((__flagsNul & 128) != 0)
                    ps.setNull(iIndex, Types.DATE);
                else
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));

                iIndex++;
            }


            if ((__flagsMod & 256) != 0) {
                if ((__flagsNul & 256) != 0)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, programaAct);

                iIndex++;
            }


            if ((__flagsMod & 512) != 0) {
                if ((__flagsNul & 512) != 0)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, tipoPermiso);

                iIndex++;
            }

            // A new row always starts at lock value 1.
            ps.setLong(iIndex, 1);
            // The object's lock is set before the statement runs, so it already reads 1 even if
            // executeUpdate throws.
            setOptimistLock(1);
            ps.executeUpdate();

        } finally {
            if (ps != null)
                ps.close();
        }

        // After a successful insert no column counts as pending, so a following update sends only
        // the stamped FEC_HOR_ACT and the lock.
        this.resetModifiedFlags();
        return true;
    }


    /**
     * Writes all ten columns with the fixed SQL_INSERT_ALL and ignores the modified flags. Unlike
     * insert, it does not stamp the date columns, so dates that were never set are written as NULL
     * because their null bits start set.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);



            // This method binds by the null bits alone, so any column never set on a fresh object
            // goes out as NULL.
            if ((__flagsNul & 1) != 0)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idTipoPer);

            iIndex++;



            if ((__flagsNul & 2) != 0)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, codTipoPer);

            iIndex++;



            if ((__flagsNul & 4) != 0)
                ps.setNull(iIndex, Types.DATE);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));

            iIndex++;



            if ((__flagsNul & 8) != 0)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, codUsuarioAct);

            iIndex++;



            if ((__flagsNul & 32) != 0)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, desTipo);

            iIndex++;



            if ((__flagsNul & 64) != 0)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setInt(iIndex, (peligro ? 1 : 0));

            iIndex++;



            if ((__flagsNul & 128) != 0)
                ps.setNull(iIndex, Types.DATE);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));

            iIndex++;



            if ((__flagsNul & 256) != 0)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, programaAct);

            iIndex++;



            if ((__flagsNul & 512) != 0)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, tipoPermiso);

            iIndex++;

            // The tenth placeholder is OPTIMIST_LOCK, which is set to 1 both in the row and in the
            // object.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null)
                ps.close();
        }

        this.resetModifiedFlags();
        return true;
    }


    /**
     * Builds UPDATE ... SET from the modified columns, always includes the next lock value, and
     * matches WHERE ID_TIPO_PER and OPTIMIST_LOCK against the current fields. When no row matches,
     * it throws GcgcCorruptedRegisterException and leaves the object's lock and flags unchanged.
     * On success it stores the new lock and clears the modified flags.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(167);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // This is replaced below with the next value in the lock cycle.
        long lNextOptimistLock = 1;


        // Because an unset FEC_HOR_ACT is stamped here, bit 4 is always set by the time the SET
        // list is built, so hasColumnToUpdate always ends up true. Example: after read and then
        // setDesTipo, the SET list is FEC_HOR_ACT=?,DES_TIPO=?,OPTIMIST_LOCK=?.
        if ((__flagsMod & 4) == 0)
            this.setFecHorAct(new Date(System.currentTimeMillis()));

        if ((__flagsMod & 1) != 0) {
            strSet.append(cFirstTime);
            strSet.append("ID_TIPO_PER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if ((__flagsMod & 2) != 0) {
            strSet.append(cFirstTime);
            strSet.append("COD_TIPO_PER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if ((__flagsMod & 4) != 0) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if ((__flagsMod & 8) != 0) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if ((__flagsMod & 32) != 0) {
            strSet.append(cFirstTime);
            strSet.append("DES_TIPO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if ((__flagsMod & 64) != 0) {
            strSet.append(cFirstTime);
            strSet.append("PELIGRO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if ((__flagsMod & 128) != 0) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_CREACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if ((__flagsMod & 256) != 0) {
            strSet.append(cFirstTime);
            strSet.append("PROGRAMA_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if ((__flagsMod & 512) != 0) {
            strSet.append(cFirstTime);
            strSet.append("TIPO_PERMISO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // The lock assignment is always the last SET item, followed by the two WHERE parameters.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(76 + strSet.length());
            strSentence.append("UPDATE");
            strSentence.append(" ");
            strSentence.append("CENOPE_PETR_TIPO_PERMISO");
            strSentence.append(" ");
            strSentence.append("SET");
            strSentence.append(" ");
            strSentence.append(strSet);
            // The WHERE binds the current idTipoPer field. If ID was modified, this is the same
            // new value the SET clause writes.
            strSentence.append(" WHERE ID_TIPO_PER=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if ((__flagsMod & 1) != 0) {
                    if ((__flagsNul & 1) != 0)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idTipoPer);

                    iIndex++;
                }


                if ((__flagsMod & 2) != 0) {
                    if ((__flagsNul & 2) != 0)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codTipoPer);

                    iIndex++;
                }


                if ((__flagsMod & 4) != 0) {
                    if ((__flagsNul & 4) != 0)
                        psUpdate.setNull(iIndex, Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));

                    iIndex++;
                }


                if ((__flagsMod & 8) != 0) {
                    if ((__flagsNul & 8) != 0)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codUsuarioAct);

                    iIndex++;
                }


                if ((__flagsMod & 32) != 0) {
                    if ((__flagsNul & 32) != 0)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, desTipo);

                    iIndex++;
                }


                if ((__flagsMod & 64) != 0) {
                    if ((__flagsNul & 64) != 0)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else if (peligro)
                        psUpdate.setInt(iIndex, 1);
                    else
                        psUpdate.setInt(iIndex, 0);

                    iIndex++;
                }


                if ((__flagsMod & 128) != 0) {
                    if ((__flagsNul & 128) != 0)
                        psUpdate.setNull(iIndex, Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));

                    iIndex++;
                }


                if ((__flagsMod & 256) != 0) {
                    if ((__flagsNul & 256) != 0)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, programaAct);

                    iIndex++;
                }


                if ((__flagsMod & 512) != 0) {
                    if ((__flagsNul & 512) != 0)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, tipoPermiso);

                    iIndex++;
                }


                // The lock cycles from 1 to 99 and then back to 1. For example, 5 becomes 6, 98
                // becomes 99, and 99 becomes 1.
                if (optimistLock < 99)
                    lNextOptimistLock = optimistLock + 1;
                else
                    lNextOptimistLock = 1;

                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;



                // The key is bound after all SET values, in the first WHERE placeholder.
                psUpdate.setLong(iIndex, idTipoPer);
                iIndex++;



                // The old lock value, as read or last written, must still be in the row for the
                // update to match.
                psUpdate.setLong(iIndex, optimistLock);


                // Zero rows means the key is gone or another writer changed the lock since this
                // object was loaded.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PETR_TIPO_PERMISO");
                }
            } finally {
                if (psUpdate != null)
                    psUpdate.close();
            }

            // The new lock is stored only after success, so a failed update can be retried with
            // the original lock value.
            setOptimistLock(lNextOptimistLock);
            this.resetModifiedFlags();
        }

        return true;
    }


    /**
     * Deletes the row matching the key and current lock and throws GcgcCorruptedRegisterException
     * when nothing matched. On success it marks every column modified, so the object could be
     * inserted again in full.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex, this.idTipoPer);

            iIndex++;
            // Binds the second placeholder, OPTIMIST_LOCK, with the value this object last read or
            // wrote.
            ps.setLong(iIndex, optimistLock);


            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PETR_TIPO_PERMISO");
            }
        } finally {
            if (ps != null)
                ps.close();
        }

        // The field values are kept. Only the pending flags change, to all set.
        this.setModifiedFlags();
        return true;
    }






    /**
     * Returns null when no row has the given key. Otherwise it returns a new object filled by
     * loadResultSet with no pending changes.
     */
    public static CenopePetrTipoPermiso read(Connection _connection, long _idTipoPer) throws SQLException {
        CenopePetrTipoPermiso refCenopePetrTipoPermiso = new CenopePetrTipoPermiso();
        PreparedStatement ps = null;
        int iIndex = 1;



        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idTipoPer);

        iIndex++;

        java.sql.ResultSet rs = ps.executeQuery();

        // Only the first row is loaded; the key is expected to match at most one row.
        if (rs.next())
            refCenopePetrTipoPermiso.loadResultSet(rs);
        else
            refCenopePetrTipoPermiso = null;

        ps.close();
        return refCenopePetrTipoPermiso;
    }


    /**
     * Copies the current row into the fields by column name. After each getter, wasNull sets or
     * clears that column's null bit. It ends by clearing every modified flag, so the object starts
     * in step with the row.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idTipoPer = _rs.getLong("ID_TIPO_PER");
        // wasNull must be checked right after the matching getter, because it reports only the
        // most recent column read.
        this.__flagsNul = (short) (_rs.wasNull() ? this.__flagsNul | 1 : this.__flagsNul & ~1);
        codTipoPer = _rs.getString("COD_TIPO_PER");
        this.__flagsNul = (short) (_rs.wasNull() ? this.__flagsNul | 2 : this.__flagsNul & ~2);
        // getDate is called twice when the value is present. The later wasNull call reflects the
        // second getDate, which gives the same answer as the first.
        if (_rs.getDate("FEC_HOR_ACT") != null)
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else
            fecHorAct = null;
        // For a NULL date, the last read was the null getDate, so wasNull sets bit 4.
        this.__flagsNul = (short) (_rs.wasNull() ? this.__flagsNul | 4 : this.__flagsNul & ~4);
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.__flagsNul = (short) (_rs.wasNull() ? this.__flagsNul | 8 : this.__flagsNul & ~8);
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.__flagsNul = (short) (_rs.wasNull() ? this.__flagsNul | 16 : this.__flagsNul & ~16);
        desTipo = _rs.getString("DES_TIPO");
        this.__flagsNul = (short) (_rs.wasNull() ? this.__flagsNul | 32 : this.__flagsNul & ~32);
        // getBoolean turns the stored 0/1 value into false/true and returns false for NULL; bit 64
        // keeps the two cases apart.
        peligro = _rs.getBoolean("PELIGRO");
        this.__flagsNul = (short) (_rs.wasNull() ? this.__flagsNul | 64 : this.__flagsNul & ~64);
        if (_rs.getDate("FEC_HOR_CREACION") != null)
            fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        else
            fecHorCreacion = null;
        this.__flagsNul = (short) (_rs.wasNull() ? this.__flagsNul | 128 : this.__flagsNul & ~128);
        programaAct = _rs.getString("PROGRAMA_ACT");
        this.__flagsNul = (short) (_rs.wasNull() ? this.__flagsNul | 256 : this.__flagsNul & ~256);
        tipoPermiso = _rs.getString("TIPO_PERMISO");
        this.__flagsNul = (short) (_rs.wasNull() ? this.__flagsNul | 512 : this.__flagsNul & ~512);
        // Without this step, a loaded object would carry whatever flags its setters had left
        // behind, and update would send extra columns.
        this.resetModifiedFlags();
    }


    /**
     * Appends _where after WHERE and _sort after ORDER BY as raw SQL text, but only when they are
     * non-blank. It loads every matching row into a new object and returns them in a Vector, which
     * is empty when nothing matches. The statement and result set are closed before returning.
     */
    public static java.util.Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT" + " * " + "FROM" + " CENOPE_PETR_TIPO_PERMISO ";

        // A null, empty or whitespace-only filter selects the whole table.
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE" + " " + _where + " ";
        }

        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY" + " " + _sort + " ";
        }

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        java.util.Vector myCenopePetrTipoPermisoes = new java.util.Vector();

        while (ls_rs.next()) {
            CenopePetrTipoPermiso myCenopePetrTipoPermiso = new CenopePetrTipoPermiso();
            myCenopePetrTipoPermiso.loadResultSet(ls_rs);
            myCenopePetrTipoPermisoes.addElement(myCenopePetrTipoPermiso);
        }

        ls_rs.close();
        myStatement.close();
        return myCenopePetrTipoPermisoes;
    }


    /**
     * Builds the same query as search but returns a lazy iterator over the open result set. The
     * caller must call its close method, which closes both the result set and its statement.
     */
    public static isf.persistence.ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT" + " * " + "FROM" + " CENOPE_PETR_TIPO_PERMISO ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE" + " " + _where + " ";
        }

        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY" + " " + _sort + " ";
        }

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        // The iterator's constructor already advances to the first row.
        isf.persistence.ISQLIterator itCenopePetrTipoPermisoes = new SQLIterator(ls_rs);

        return itCenopePetrTipoPermisoes;
    }


    /**
     * Returns the row count for the optional raw _where filter.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*)" + " AS RECORD_COUNT " + "FROM" + " CENOPE_PETR_TIPO_PERMISO ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE" + " " + _where + " ";
        }

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) always yields exactly one row, so next() is not checked.
        ls_rs.next();

        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }


    /**
     * Sums the named column under the optional filter. When no row matches, SUM is SQL NULL and
     * getDouble returns 0.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY " + "FROM" + " CENOPE_PETR_TIPO_PERMISO ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE" + " " + _where + " ";
        }

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();

        double ld_sumatory = ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }


    /**
     * Applies the given SQL aggregate function to the column under the optional filter. A
     * BigDecimal result becomes a Double and a Timestamp becomes a java.sql.Date; other types are
     * returned as the driver gives them. The result is null when there is no row or the aggregate
     * is SQL NULL.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION " + "FROM" + " CENOPE_PETR_TIPO_PERMISO ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE" + " " + _where + " ";
        }

        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;

        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");

            // This turns numeric results from the driver into a Double and timestamps into a Date,
            // so callers of max/min deal with fewer types.
            if (obj_result instanceof BigDecimal)
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            else if (obj_result instanceof Timestamp)
                obj_result = new Date(((Timestamp) obj_result).getTime());
        }

        ls_rs.close();
        myStatement.close();
        return obj_result;
    }


    /**
     * Delegates with "MAX"; the column name is placed into the SQL text as given.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return CenopePetrTipoPermiso.functionByCriteria(_connection, _where, _columnName, "MAX");
    }


    /**
     * Delegates with "MIN"; it returns the same value types as maxByCriteria.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return CenopePetrTipoPermiso.functionByCriteria(_connection, _where, _columnName, "MIN");
    }









    /**
     * Asks the default sequence generator for the next value of the named sequence, passing this
     * class's name and the caller's connection. The value is stored through setIdTipoPer, which
     * marks ID as modified and non-null.
     */
    public void newId(Connection _connection) throws SQLException {
        this.setIdTipoPer(
                SequenceGeneratorManager.getInstance()
                        .getDefaultGenerator()
                        .getSequence("CENOPE_SEQ_PETR_TIPO_PERMISO",
                                this.getClass().getName(),
                                _connection));

    }


    /**
     * This overload borrows a connection from the shared Pool for the sequence call.
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;

        try {
            conn = refPool.getConnection();
            this.newId(conn);
        } finally {
            // The connection goes back to the pool in finally, even when the sequence call throws.
            if (conn != null)
                refPool.freeConnection(conn);
        }
    }









    /**
     * Wraps an open result set and creates one new object per row, only when next is called.
     */
    protected static class SQLIterator implements isf.persistence.ISQLIterator {
        java.sql.ResultSet rs;
        boolean ne;


        /**
         * Calls rs.next() once at construction, so the flag says whether a current row is ready to
         * load.
         */
        public SQLIterator(java.sql.ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }


        public boolean hasNext() throws SQLException {
            return ne;
        }


        /**
         * Loads the current row and then advances the cursor, updating the flag for the following
         * hasNext call. When no row is left it throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopePetrTipoPermiso myCenopePetrTipoPermiso = new CenopePetrTipoPermiso();
                myCenopePetrTipoPermiso.loadResultSet(rs);
                ne = rs.next();
                return (myCenopePetrTipoPermiso);
            } else {
                throw new java.util.NoSuchElementException();
            }
        }


        /**
         * Fetches the statement before closing the result set, then closes both.
         */
        public void close() throws SQLException {
            java.sql.Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }


}
