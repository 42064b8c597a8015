/*
 * Maps one row of table CENOPE_SEGE_CONFIG_MEDIDAS to a mutable object and runs that row's JDBC
 * insert, update, delete and read statements. Each column has a field and one bit in each of two
 * shared short masks. One bit marks the column as SQL NULL; the other marks it as changed since
 * the last load or write. Setters, loadResultSet, copy and the write methods all read or change
 * both masks. Writes treat the OPTIMIST_LOCK column as a version number: insert stores 1, update
 * and delete match the row on its id plus the lock the object holds, and update advances the lock.
 * Static methods build SELECT, COUNT, SUM, MIN and MAX statements from caller-supplied WHERE and
 * ORDER BY text, and newId fills the id from a named database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.sql.Date;

public class CenopeSegeConfigMedidas {
    /**
     * The column order here fixes the order in which insertAll binds its parameters, with
     * OPTIMIST_LOCK as the tenth and last value.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_SEGE_CONFIG_MEDIDAS(ID_SEGE_CONFIG_MEDIDAS,COD_USUARIO_ACT,FEC_HOR_ACT,COD_NODO_ASOCIADO,COD_PARAM,COD_UTILIZACION,DES_MEDIDA_OPE,COD_UNIDAD,COD_PERIODO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
    /**
     * Removes the row only when both its id and the lock value the object holds still match, so a
     * row whose lock has moved on since it was read is left in place and delete sees zero rows.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_SEGE_CONFIG_MEDIDAS WHERE ID_SEGE_CONFIG_MEDIDAS=? AND OPTIMIST_LOCK=?";
    /**
     * Used by read to fetch one row by its key; SELECT * lets loadResultSet pick each column by
     * name instead of by position.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_SEGE_CONFIG_MEDIDAS WHERE ID_SEGE_CONFIG_MEDIDAS=?";

    private long idSegeConfigMedidas;
    private String codUsuarioAct;
    private Date fecHorAct;
    /**
     * Version counter held in OPTIMIST_LOCK; insert sets it to 1 and update cycles it through 1 to
     * 99.
     */
    private long optimistLock;
    private String codNodoAsociado;
    private long codParam;
    private String codUtilizacion;
    private String desMedidaOpe;
    private long codUnidad;
    private long codPeriodo;
    /**
     * One bit per column, set while that column is SQL NULL: 1 id, 2 COD_USUARIO_ACT, 4
     * FEC_HOR_ACT, 8 OPTIMIST_LOCK, 0x10 COD_NODO_ASOCIADO, 0x20 COD_PARAM, 0x40 COD_UTILIZACION,
     * 0x80 DES_MEDIDA_OPE, 0x100 COD_UNIDAD, 0x200 COD_PERIODO. Starting at all ones makes every
     * column null in a new object until a setter or loadResultSet clears its bit.
     */
    private short __flagsNul /* NULL FLAGS */ = (short) 0xFFFF;
    /**
     * Uses the same bit layout as the null mask and marks columns assigned since the last load or
     * write. Insert and update include only columns whose bit is set. It starts empty, so a new
     * object has nothing to write except the lock.
     */
    private short __flagsMod /* MODIFIED FLAGS */ = 0x0000;

    /**
     * Method 'getIdSegeConfigMedidas'
     * 
     * @return long
     */
    public long getIdSegeConfigMedidas() {
        return idSegeConfigMedidas;
    }

    /**
     * Method 'setIdSegeConfigMedidas'
     * 
     * @param _idSegeConfigMedidas
     */
    public void setIdSegeConfigMedidas(long _idSegeConfigMedidas) {
        this.idSegeConfigMedidas = _idSegeConfigMedidas;
        // The compound assignment narrows the long result back to short. Every bit this class uses
        // lies within the low ten bits, so nothing is lost.
        __flagsMod |= 1L;
        __flagsNul &= ~((long) 1);
    }

    public void setNullIdSegeConfigMedidas() {
        // The primitive field cannot hold null, so 0 is stored. Only the null bit tells the write
        // methods to bind SQL NULL instead of the number.
        this.idSegeConfigMedidas = 0;
        __flagsMod |= 1L;
        __flagsNul |= 1L;
    }

    /**
     * Sums this column over the rows that match the WHERE text; sumByCriteria explains how an
     * empty match becomes 0.
     */
    public static double sumIdSegeConfigMedidas(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "ID_SEGE_CONFIG_MEDIDAS");
    }

    /**
     * Reads only the null bit, so it stays accurate even though the field itself holds 0 for a
     * NULL column.
     */
    public boolean isNullIdSegeConfigMedidas() {
        return (__flagsNul & 1L) != 0;
    }

    /**
     * Method 'getCodUsuarioAct'
     * 
     * @return String
     */
    public String getCodUsuarioAct() {
        // Both a Java null and the literal text "null" read back as an empty string, so use
        // isNullCodUsuarioAct to tell a real NULL apart from empty text.
        if (codUsuarioAct == null) {
            return "";
        }
        if (codUsuarioAct.equals("null")) {
            return "";
        }
        return codUsuarioAct;
    }

    /**
     * Method 'setCodUsuarioAct'
     * 
     * @param _codUsuarioAct
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        this.codUsuarioAct = _codUsuarioAct;
        __flagsMod |= 2L;
        // The null bit follows the argument, so passing null here has the same effect as
        // setNullCodUsuarioAct. The text "null" is stored as ordinary text, and only the getter
        // hides it.
        __flagsNul = (codUsuarioAct == null) ? (short) (__flagsNul | 2L) : (short) (__flagsNul & ~((long) 2));
    }

    /**
     * Marks the column both NULL and modified, so the next insert or update writes SQL NULL into
     * it.
     */
    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        __flagsMod |= 2L;
        __flagsNul |= 2L;
    }

    public boolean isNullCodUsuarioAct() {
        return (__flagsNul & 2L) != 0;
    }

    /**
     * Method 'getFecHorAct'
     * 
     * @return Date
     */
    public Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * Method 'setFecHorAct'
     * 
     * @param _fecHorAct
     */
    public void setFecHorAct(Date _fecHorAct) {
        // The value passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored,
        // and the null bit is taken from that result rather than from the argument.
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        __flagsMod |= 4L;
        __flagsNul = (fecHorAct == null) ? (short) (__flagsNul | 4L) : (short) (__flagsNul & ~((long) 4));
    }
    
    /**
     * Stores the date exactly as given, skipping the helper call that setFecHorAct makes. copy
     * uses this setter so the copy keeps the very value the source holds.
     */
    public void setFecHorActExtended(Date _fecHorAct){
        this.fecHorAct = _fecHorAct;
        __flagsMod |= 4L;
        __flagsNul = (fecHorAct == null) ? (short) (__flagsNul | 4L) : (short) (__flagsNul & ~((long) 4));

    }

    public void setNullFecHorAct() {
        this.fecHorAct = null;
        __flagsMod |= 4L;
        __flagsNul |= 4L;
    }

    public boolean isNullFecHorAct() {
        return (__flagsNul & 4L) != 0;
    }

    /**
     * Method 'getOptimistLock'
     * 
     * @return long
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Method 'setOptimistLock'
     * 
     * @param _optimistLock
     */
    public void setOptimistLock(long _optimistLock) {
        // Insert and update call this themselves after a successful write, so callers usually need
        // it only when they build an object for an existing row by hand.
        this.optimistLock = _optimistLock;
        __flagsMod |= 8L;
        __flagsNul &= ~((long) 8);
    }

    public void setNullOptimistLock() {
        this.optimistLock = 0;
        __flagsMod |= 8L;
        __flagsNul |= 8L;
    }

    public static double sumOptimistLock(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return (__flagsNul & 8L) != 0;
    }

    /**
     * Method 'getCodNodoAsociado'
     * 
     * @return String
     */
    public String getCodNodoAsociado() {
        if (codNodoAsociado == null) {
            return "";
        }
        if (codNodoAsociado.equals("null")) {
            return "";
        }
        return codNodoAsociado;
    }

    /**
     * Method 'setCodNodoAsociado'
     * 
     * @param _codNodoAsociado
     */
    public void setCodNodoAsociado(String _codNodoAsociado) {
        this.codNodoAsociado = _codNodoAsociado;
        __flagsMod |= 0x10L;
        __flagsNul = (codNodoAsociado == null) ? (short) (__flagsNul | 0x10L) : (short) (__flagsNul & ~((long) 0x10));
    }

    public void setNullCodNodoAsociado() {
        this.codNodoAsociado = null;
        __flagsMod |= 0x10L;
        __flagsNul |= 0x10L;
    }

    public boolean isNullCodNodoAsociado() {
        return (__flagsNul & 0x10L) != 0;
    }

    /**
     * Method 'getCodParam'
     * 
     * @return long
     */
    public long getCodParam() {
        return codParam;
    }

    /**
     * Method 'setCodParam'
     * 
     * @param _codParam
     */
    public void setCodParam(long _codParam) {
        this.codParam = _codParam;
        __flagsMod |= 0x20L;
        __flagsNul &= ~((long) 0x20);
    }

    public void setNullCodParam() {
        this.codParam = 0;
        __flagsMod |= 0x20L;
        __flagsNul |= 0x20L;
    }

    public static double sumCodParam(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "COD_PARAM");
    }

    public boolean isNullCodParam() {
        return (__flagsNul & 0x20L) != 0;
    }

    /**
     * Method 'getCodUtilizacion'
     * 
     * @return String
     */
    public String getCodUtilizacion() {
        if (codUtilizacion == null) {
            return "";
        }
        if (codUtilizacion.equals("null")) {
            return "";
        }
        return codUtilizacion;
    }

    /**
     * Method 'setCodUtilizacion'
     * 
     * @param _codUtilizacion
     */
    public void setCodUtilizacion(String _codUtilizacion) {
        this.codUtilizacion = _codUtilizacion;
        __flagsMod |= 0x40L;
        __flagsNul = (codUtilizacion == null) ? (short) (__flagsNul | 0x40L) : (short) (__flagsNul & ~((long) 0x40));
    }

    public void setNullCodUtilizacion() {
        this.codUtilizacion = null;
        __flagsMod |= 0x40L;
        __flagsNul |= 0x40L;
    }

    public boolean isNullCodUtilizacion() {
        return (__flagsNul & 0x40L) != 0;
    }

    /**
     * Method 'getDesMedidaOpe'
     * 
     * @return String
     */
    public String getDesMedidaOpe() {
        if (desMedidaOpe == null) {
            return "";
        }
        if (desMedidaOpe.equals("null")) {
            return "";
        }
        return desMedidaOpe;
    }

    /**
     * Method 'setDesMedidaOpe'
     * 
     * @param _desMedidaOpe
     */
    public void setDesMedidaOpe(String _desMedidaOpe) {
        this.desMedidaOpe = _desMedidaOpe;
        __flagsMod |= 0x80L;
        __flagsNul = (desMedidaOpe == null) ? (short) (__flagsNul | 0x80L) : (short) (__flagsNul & ~((long) 0x80));
    }

    public void setNullDesMedidaOpe() {
        this.desMedidaOpe = null;
        __flagsMod |= 0x80L;
        __flagsNul |= 0x80L;
    }

    public boolean isNullDesMedidaOpe() {
        return (__flagsNul & 0x80L) != 0;
    }

    /**
     * Method 'getCodUnidad'
     * 
     * @return long
     */
    public long getCodUnidad() {
        return codUnidad;
    }

    /**
     * Method 'setCodUnidad'
     * 
     * @param _codUnidad
     */
    public void setCodUnidad(long _codUnidad) {
        this.codUnidad = _codUnidad;
        __flagsMod |= 0x100L;
        __flagsNul &= ~((long) 0x100);
    }

    public void setNullCodUnidad() {
        this.codUnidad = 0;
        __flagsMod |= 0x100L;
        __flagsNul |= 0x100L;
    }

    public static double sumCodUnidad(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "COD_UNIDAD");
    }

    public boolean isNullCodUnidad() {
        return (__flagsNul & 0x100L) != 0;
    }

    /**
     * Method 'getCodPeriodo'
     * 
     * @return long
     */
    public long getCodPeriodo() {
        return codPeriodo;
    }

    /**
     * Method 'setCodPeriodo'
     * 
     * @param _codPeriodo
     */
    public void setCodPeriodo(long _codPeriodo) {
        this.codPeriodo = _codPeriodo;
        __flagsMod |= 0x200L;
        __flagsNul &= ~((long) 0x200);
    }

    public void setNullCodPeriodo() {
        this.codPeriodo = 0;
        __flagsMod |= 0x200L;
        __flagsNul |= 0x200L;
    }

    public static double sumCodPeriodo(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "COD_PERIODO");
    }

    public boolean isNullCodPeriodo() {
        return (__flagsNul & 0x200L) != 0;
    }

    /**
     * Method copy
     * 
     * @return CenopeSegeConfigMedidas
     */
    public CenopeSegeConfigMedidas copy() {
        // Fills the new object through its setters. setNull and the plain setters both set the
        // modified bit, so the copy has all ten bits marked and an insert or update from it writes
        // every column, nulls included. String columns are read through the public getters, so a
        // stored text "null" reaches the copy as an empty string.
        CenopeSegeConfigMedidas newObj = new CenopeSegeConfigMedidas();
        if ((__flagsNul & 1L) != 0) {
            newObj.setNullIdSegeConfigMedidas();
        } else {
            newObj.setIdSegeConfigMedidas(this.getIdSegeConfigMedidas());
        }
        if ((__flagsNul & 2L) != 0) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        }
        if ((__flagsNul & 4L) != 0) {
            newObj.setNullFecHorAct();
        } else {
            // Uses the Extended setter so the stored date is not passed through SQLLanguageHelper
            // a second time.
            newObj.setFecHorActExtended(this.getFecHorAct());
        }
        if ((__flagsNul & 8L) != 0) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }
        if ((__flagsNul & 0x10L) != 0) {
            newObj.setNullCodNodoAsociado();
        } else {
            newObj.setCodNodoAsociado(this.getCodNodoAsociado());
        }
        if ((__flagsNul & 0x20L) != 0) {
            newObj.setNullCodParam();
        } else {
            newObj.setCodParam(this.getCodParam());
        }
        if ((__flagsNul & 0x40L) != 0) {
            newObj.setNullCodUtilizacion();
        } else {
            newObj.setCodUtilizacion(this.getCodUtilizacion());
        }
        if ((__flagsNul & 0x80L) != 0) {
            newObj.setNullDesMedidaOpe();
        } else {
            newObj.setDesMedidaOpe(this.getDesMedidaOpe());
        }
        if ((__flagsNul & 0x100L) != 0) {
            newObj.setNullCodUnidad();
        } else {
            newObj.setCodUnidad(this.getCodUnidad());
        }
        if ((__flagsNul & 0x200L) != 0) {
            newObj.setNullCodPeriodo();
        } else {
            newObj.setCodPeriodo(this.getCodPeriodo());
        }
        return newObj;
    }

    /**
     * Method resetModifiedFlags
     */
    protected void resetModifiedFlags() {
        // Clears each of the ten modified bits after a successful load or write, so the next
        // update sends only the columns changed after that point.
        __flagsMod &= ~((long) 1);
        __flagsMod &= ~((long) 2);
        __flagsMod &= ~((long) 4);
        __flagsMod &= ~((long) 8);
        __flagsMod &= ~((long) 0x10);
        __flagsMod &= ~((long) 0x20);
        __flagsMod &= ~((long) 0x40);
        __flagsMod &= ~((long) 0x80);
        __flagsMod &= ~((long) 0x100);
        __flagsMod &= ~((long) 0x200);
    }

    /**
     * Method setModifiedFlags
     */
    protected void setModifiedFlags() {
        // Marks all ten columns as modified. delete calls this so that a later insert of the same
        // object writes every column again.
        __flagsMod |= 1L;
        __flagsMod |= 2L;
        __flagsMod |= 4L;
        __flagsMod |= 8L;
        __flagsMod |= 0x10L;
        __flagsMod |= 0x20L;
        __flagsMod |= 0x40L;
        __flagsMod |= 0x80L;
        __flagsMod |= 0x100L;
        __flagsMod |= 0x200L;
    }

    /**
     * Method insert
     * 
     * @param _connection
     * @return boolean
     */
    public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException {
        // Builds the column and placeholder lists from the modified bits only. Columns never
        // assigned are left out of the INSERT and receive whatever the table supplies for them.
        StringBuffer strColumns = new StringBuffer(167);
        StringBuffer strValues = new StringBuffer(30);
        // Holds the separator written before the next entry: a space before the first entry and a
        // comma after that. For example, with only the id and COD_PARAM set, the lists become '
        // "ID_SEGE_CONFIG_MEDIDAS","COD_PARAM","OPTIMIST_LOCK"' and ' ?,?,?'.
        char cFirstTime = ' ';
        if ((__flagsMod & 1L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SEGE_CONFIG_MEDIDAS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & 2L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & 4L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // Bit 8 (OPTIMIST_LOCK) has no entry in this sequence because the lock column is always
        // appended after the others.
        if ((__flagsMod & 0x10L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_NODO_ASOCIADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & 0x20L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_PARAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & 0x40L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_UTILIZACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & 0x80L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_MEDIDA_OPE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & 0x100L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_UNIDAD");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & 0x200L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_PERIODO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is added whether or not any other column was modified, so an object with
        // no modified columns still inserts a row that holds just the lock.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_SEGE_CONFIG_MEDIDAS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        java.sql.PreparedStatement ps = null;
        // Binding walks the same bits in the same order as the lists built above, which keeps
        // iIndex on the matching placeholder. The two sequences must always change together.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if ((__flagsMod & 1L) != 0) {
                if ((__flagsNul & 1L) != 0) {
                    // Each NULL is bound with the SQL type code of its column, NUMERIC, VARCHAR or
                    // DATE, so the driver knows what kind of value is missing.
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idSegeConfigMedidas);
                }
                iIndex++;
            }
            if ((__flagsMod & 2L) != 0) {
                if ((__flagsNul & 2L) != 0) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codUsuarioAct);
                }
                iIndex++;
            }
            if ((__flagsMod & 4L) != 0) {
                if ((__flagsNul & 4L) != 0) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    // A present date is bound as a Timestamp built from the stored milliseconds,
                    // while a null one is declared as DATE.
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
                }
                iIndex++;
            }
            if ((__flagsMod & 0x10L) != 0) {
                if ((__flagsNul & 0x10L) != 0) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codNodoAsociado);
                }
                iIndex++;
            }
            if ((__flagsMod & 0x20L) != 0) {
                if ((__flagsNul & 0x20L) != 0) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.codParam);
                }
                iIndex++;
            }
            if ((__flagsMod & 0x40L) != 0) {
                if ((__flagsNul & 0x40L) != 0) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codUtilizacion);
                }
                iIndex++;
            }
            if ((__flagsMod & 0x80L) != 0) {
                if ((__flagsNul & 0x80L) != 0) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.desMedidaOpe);
                }
                iIndex++;
            }
            if ((__flagsMod & 0x100L) != 0) {
                if ((__flagsNul & 0x100L) != 0) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.codUnidad);
                }
                iIndex++;
            }
            if ((__flagsMod & 0x200L) != 0) {
                if ((__flagsNul & 0x200L) != 0) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.codPeriodo);
                }
                iIndex++;
            }
            // A new row always starts with lock 1, and the object takes the same value so that a
            // following update or delete matches the row.
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Runs only when executeUpdate returned without an exception. After a failure the modified
        // bits stay set, so the same insert can be tried again.
        this.resetModifiedFlags();
        return true;
    }

    /**
     * Method insertAll
     * 
     * @param _connection
     * @return boolean
     */
    public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException {
        // Unlike insert, this binds all ten columns whatever the modified bits say, and chooses
        // NULL or the field value from the null mask alone.
        java.sql.PreparedStatement ps = null; // SQL_INSERT_ALL
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            // Nine columns are bound before the lock. Bit 8 has no entry here because the lock is
            // always bound as a fixed 1 at the end.
            if ((__flagsNul & 1L) != 0) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idSegeConfigMedidas);
            }
            iIndex++;
            if ((__flagsNul & 2L) != 0) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codUsuarioAct);
            }
            iIndex++;
            if ((__flagsNul & 4L) != 0) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
            }
            iIndex++;
            if ((__flagsNul & 0x10L) != 0) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codNodoAsociado);
            }
            iIndex++;
            if ((__flagsNul & 0x20L) != 0) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.codParam);
            }
            iIndex++;
            if ((__flagsNul & 0x40L) != 0) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codUtilizacion);
            }
            iIndex++;
            if ((__flagsNul & 0x80L) != 0) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.desMedidaOpe);
            }
            iIndex++;
            if ((__flagsNul & 0x100L) != 0) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.codUnidad);
            }
            iIndex++;
            if ((__flagsNul & 0x200L) != 0) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.codPeriodo);
            }
            iIndex++;
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Clears the modified bits even though this method ignored them, so a following update
        // sends only changes made after the insert.
        this.resetModifiedFlags();
        return true;
    }

    /**
     * Method update
     * 
     * @param _connection
     * @return boolean
     */
    public boolean update(java.sql.Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
        // Builds the SET list from the modified bits, always ending with OPTIMIST_LOCK. It then
        // matches the row by id together with the lock value the object holds right now.
        StringBuffer strSet = new StringBuffer(187);
        char cFirstTime = ' ';
        // Stays false when nothing, or only the lock bit, is modified. In that case no statement
        // runs, the masks and lock stay as they are, and the method still returns true.
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;
        if ((__flagsMod & 1L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("ID_SEGE_CONFIG_MEDIDAS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 2L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 4L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x10L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("COD_NODO_ASOCIADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x20L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("COD_PARAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x40L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("COD_UTILIZACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x80L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("DES_MEDIDA_OPE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x100L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("COD_UNIDAD");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x200L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("COD_PERIODO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // The lock assignment is appended on every update, so every statement that runs also
        // advances OPTIMIST_LOCK in the row.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(89 + strSet.length());
            strSentence.append("UPDATE CENOPE_SEGE_CONFIG_MEDIDAS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_SEGE_CONFIG_MEDIDAS=? AND OPTIMIST_LOCK=?");
            java.sql.PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if ((__flagsMod & 1L) != 0) {
                    if ((__flagsNul & 1L) != 0) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idSegeConfigMedidas);
                    }
                    iIndex++;
                }
                if ((__flagsMod & 2L) != 0) {
                    if ((__flagsNul & 2L) != 0) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codUsuarioAct);
                    }
                    iIndex++;
                }
                if ((__flagsMod & 4L) != 0) {
                    if ((__flagsNul & 4L) != 0) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                if ((__flagsMod & 0x10L) != 0) {
                    if ((__flagsNul & 0x10L) != 0) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codNodoAsociado);
                    }
                    iIndex++;
                }
                if ((__flagsMod & 0x20L) != 0) {
                    if ((__flagsNul & 0x20L) != 0) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.codParam);
                    }
                    iIndex++;
                }
                if ((__flagsMod & 0x40L) != 0) {
                    if ((__flagsNul & 0x40L) != 0) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codUtilizacion);
                    }
                    iIndex++;
                }
                if ((__flagsMod & 0x80L) != 0) {
                    if ((__flagsNul & 0x80L) != 0) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.desMedidaOpe);
                    }
                    iIndex++;
                }
                if ((__flagsMod & 0x100L) != 0) {
                    if ((__flagsNul & 0x100L) != 0) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.codUnidad);
                    }
                    iIndex++;
                }
                if ((__flagsMod & 0x200L) != 0) {
                    if ((__flagsNul & 0x200L) != 0) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.codPeriodo);
                    }
                    iIndex++;
                }
                // The next lock value cycles within 1 to 99: a lock of 5 becomes 6, and a lock of
                // 99 or more wraps around to 1.
                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The WHERE values come last, after all SET values, in the order they appear in
                // the text: the id, then the current lock.
                psUpdate.setLong(iIndex, this.idSegeConfigMedidas);
                iIndex++;
                psUpdate.setLong(iIndex, this.optimistLock);
                // Zero rows means either no row has this id or its lock differs from the one the
                // object holds. The exception leaves the object's lock and modified bits
                // unchanged.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SEGE_CONFIG_MEDIDAS");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            // The new lock is stored only after the database accepted it, which keeps the object
            // in step with the row for its next update or delete.
            this.setOptimistLock(lNextOptimistLock);
            this.resetModifiedFlags();
        }
        return true;
    }

    /**
     * Method delete
     * 
     * @param _connection
     * @return boolean
     */
    public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
        // Relies on the id and lock from the last load or write. Both are bound as plain numbers
        // even when their null bits are set, so a null id binds 0.
        java.sql.PreparedStatement ps = null; // SQL_DELETE
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, this.idSegeConfigMedidas);
            iIndex++;
            ps.setLong(iIndex, this.optimistLock);
            int nNumRows = ps.executeUpdate();
            if (nNumRows == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SEGE_CONFIG_MEDIDAS");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // After removal all columns are marked modified, so passing the same object to insert
        // writes the full row back with lock 1.
        this.setModifiedFlags();
        return true;
    }

    /**
     * Method read
     * 
     * @param _connection
     * @param _idSegeConfigMedidas
     * @return CenopeSegeConfigMedidas
     */
    public static CenopeSegeConfigMedidas read(java.sql.Connection _connection, long _idSegeConfigMedidas) throws java.sql.SQLException {
        // Returns null rather than throwing when no row has the given id.
        CenopeSegeConfigMedidas refCenopeSegeConfigMedidas = new CenopeSegeConfigMedidas();
        java.sql.PreparedStatement ps = null; // SQL_READ
        int iIndex = 1;
        ps = _connection.prepareStatement(CenopeSegeConfigMedidas.SQL_READ);
        ps.setLong(iIndex, _idSegeConfigMedidas);
        iIndex++;
        java.sql.ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeSegeConfigMedidas.loadResultSet(rs);
        } else {
            refCenopeSegeConfigMedidas = null;
        }
        // Under JDBC, closing the statement also closes the ResultSet it produced.
        ps.close();
        return refCenopeSegeConfigMedidas;
    }

    /**
     * Method 'loadResultSet'
     * 
     * @param _rs
     */
    public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException {
        // Each read is followed at once by wasNull, which reports on the most recent column read,
        // so every pair must stay together. A NULL numeric column reads as 0 with its null bit
        // set.
        this.idSegeConfigMedidas = _rs.getLong("ID_SEGE_CONFIG_MEDIDAS");
        this.__flagsNul = _rs.wasNull() ? (short) (__flagsNul | 1L) : (short) (__flagsNul & ~((long) 1));
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.__flagsNul = _rs.wasNull() ? (short) (__flagsNul | 2L) : (short) (__flagsNul & ~((long) 2));
        // When the value is present, getDate runs twice, so the wasNull check after this block
        // reflects the second call on the same column. The stored date is rebuilt from the
        // milliseconds the driver returns.
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            this.fecHorAct = null;
        }
        this.__flagsNul = _rs.wasNull() ? (short) (__flagsNul | 4L) : (short) (__flagsNul & ~((long) 4));
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.__flagsNul = _rs.wasNull() ? (short) (__flagsNul | 8L) : (short) (__flagsNul & ~((long) 8));
        this.codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
        this.__flagsNul = _rs.wasNull() ? (short) (__flagsNul | 0x10L) : (short) (__flagsNul & ~((long) 0x10));
        this.codParam = _rs.getLong("COD_PARAM");
        this.__flagsNul = _rs.wasNull() ? (short) (__flagsNul | 0x20L) : (short) (__flagsNul & ~((long) 0x20));
        this.codUtilizacion = _rs.getString("COD_UTILIZACION");
        this.__flagsNul = _rs.wasNull() ? (short) (__flagsNul | 0x40L) : (short) (__flagsNul & ~((long) 0x40));
        this.desMedidaOpe = _rs.getString("DES_MEDIDA_OPE");
        this.__flagsNul = _rs.wasNull() ? (short) (__flagsNul | 0x80L) : (short) (__flagsNul & ~((long) 0x80));
        this.codUnidad = _rs.getLong("COD_UNIDAD");
        this.__flagsNul = _rs.wasNull() ? (short) (__flagsNul | 0x100L) : (short) (__flagsNul & ~((long) 0x100));
        this.codPeriodo = _rs.getLong("COD_PERIODO");
        this.__flagsNul = _rs.wasNull() ? (short) (__flagsNul | 0x200L) : (short) (__flagsNul & ~((long) 0x200));
        // Clears all modified bits so the loaded row counts as unchanged, and an update with no
        // setter calls in between sends nothing.
        this.resetModifiedFlags();
    }

    /**
     * Method search
     * 
     * @param _connection
     * @param _where
     * @return Vector
     * @throws java.sql.SQLException
     */
    public static java.util.Vector search(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException {
        // The WHERE and ORDER BY text is appended to the statement exactly as given, so it must be
        // valid SQL for this table. A null or blank string drops its clause.
        String query = "SELECT * FROM CENOPE_SEGE_CONFIG_MEDIDAS ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY " + _sort + " ";
        }
        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        // Reads the whole result into memory at once. searchIterator instead builds one object per
        // row as the caller asks for it.
        java.util.Vector myCenopeSegeConfigMedidases = new java.util.Vector();
        while (ls_rs.next()) {
            CenopeSegeConfigMedidas myCenopeSegeConfigMedidas = new CenopeSegeConfigMedidas();
            myCenopeSegeConfigMedidas.loadResultSet(ls_rs);
            myCenopeSegeConfigMedidases.addElement(myCenopeSegeConfigMedidas);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeSegeConfigMedidases;
    }

    /**
     * Method searchIterator
     * 
     * @param _connection
     * @param _where
     * @param _sort
     * @return ISQLIterator
     * @throws java.sql.SQLException
     */
    public static isf.persistence.ISQLIterator searchIterator(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException {
        // The Statement and ResultSet stay open after this returns and belong to the iterator, so
        // the caller must call close on it to release both.
        String query = "SELECT * FROM CENOPE_SEGE_CONFIG_MEDIDAS ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY " + _sort + " ";
        }
        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        // Building the iterator moves the cursor to the first row straight away.
        isf.persistence.ISQLIterator itCenopeSegeConfigMedidases = new SQLIterator(ls_rs);
        return itCenopeSegeConfigMedidases;
    }

    /**
     * Method countByCriteria
     * 
     * @param _connection
     * @param _where
     * @return long
     * @throws java.sql.SQLException
     */
    public static long countByCriteria(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SEGE_CONFIG_MEDIDAS ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) always yields exactly one row, so the result of next is not checked.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Method sumByCriteria
     * 
     * @param _connection
     * @param _where
     * @param _columnName
     * @return double
     * @throws java.sql.SQLException
     */
    private static double sumByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
        // The column name is placed into the SQL text as given. SUM over no matching rows is SQL
        // NULL, which getDouble returns as 0.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_SEGE_CONFIG_MEDIDAS ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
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
     * Method functionByCriteria
     * 
     * @param _connection
     * @param _where
     * @param _columnName
     * @param _function
     * @return Object
     * @throws java.sql.SQLException
     */
    private static Object functionByCriteria(java.sql.Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException {
        // The function name and column name go into the SQL text as given, so both must be valid
        // SQL for this table.
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_SEGE_CONFIG_MEDIDAS ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        java.sql.Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        // Stays null when no row comes back or when the aggregate itself is NULL, for example MAX
        // over no matching rows.
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            // Numeric results that the driver returns as BigDecimal come back as Double, and
            // Timestamp results come back as java.sql.Date with the same milliseconds. Any other
            // type is returned exactly as the driver produced it.
            if (obj_result instanceof java.math.BigDecimal) {
                obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
            } else {
                if (obj_result instanceof java.sql.Timestamp) {
                    obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
                }
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Method 'maxByCriteria'
     * 
     * @param _connection
     * @param _where
     * @param _columnName
     * @return Object
     * @throws java.sql.SQLException
     */
    public static Object maxByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
        // The result type depends on the column: Double for numbers the driver returns as
        // BigDecimal, java.sql.Date for timestamps, and null when nothing matches.
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Method 'minByCriteria'
     * 
     * @param _connection
     * @param _where
     * @param _columnName
     * @return Object
     * @throws java.sql.SQLException
     */
    public static Object minByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Method 'newId'
     * 
     * @param _connection
     */
    public void newId(java.sql.Connection _connection) throws java.sql.SQLException {
        // Passes the sequence name and the class name to the default generator of
        // SequenceGeneratorManager. The new value goes through setIdSegeConfigMedidas, so the id
        // ends up marked modified and non-null.
        setIdSegeConfigMedidas(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_SEGE_CONFIG_MEDIDAS", getClass().getName(), _connection));
    }

    /**
     * Borrows a connection from Pool for the sequence call and gives it back in finally, even when
     * the call throws.
     */
    public void newId() throws java.sql.SQLException {
        Pool refPool = Pool.getInstance();
        java.sql.Connection conn = null;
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
     * Walks a result set one row at a time, turning each row into a new CenopeSegeConfigMedidas
     * through loadResultSet.
     */
    protected static class SQLIterator implements isf.persistence.ISQLIterator {
        java.sql.ResultSet rs;
        /**
         * Look-ahead flag that is true while the cursor rests on a row not yet handed out.
         */
        boolean ne;

        public SQLIterator(java.sql.ResultSet _rs) throws java.sql.SQLException {
            rs = _rs;
            // Advances to the first row in the constructor so that hasNext can answer without
            // moving the cursor.
            ne = rs.next();
        }

        public boolean hasNext() throws java.sql.SQLException {
            return ne;
        }

        public Object next() throws java.sql.SQLException {
            if (hasNext()) {
                CenopeSegeConfigMedidas myCenopeSegeConfigMedidas = new CenopeSegeConfigMedidas();
                // The row is loaded before the cursor moves on; reversing these two steps would
                // skip the current row.
                myCenopeSegeConfigMedidas.loadResultSet(rs);
                ne = rs.next();
                return myCenopeSegeConfigMedidas;
            } else {
                // Reached when next is called after the last row has already been returned.
                throw new java.util.NoSuchElementException();
            }
        }

        public void close() throws java.sql.SQLException {
            // The statement is fetched while the ResultSet is still open, and then both are
            // closed, which releases the Statement that searchIterator created.
            java.sql.Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
