/*
 * Maps rows of table CENOPE_COMUN_ADM_CODIGOS to an in-memory object and writes them back over
 * JDBC. Each of the eight column fields has one bit in each of two byte masks. One mask records
 * which columns are SQL NULL and the other which have changed since the last load or write.
 * Setters update both masks, and insert and update build their SQL from the changed bits only.
 * Writes use an optimistic-lock column: insert stores 1, update raises the value and matches on
 * the old one, and delete also matches on it, raising GcgcCorruptedRegisterException when no row
 * matches. Static methods read one row by id, search with caller-supplied WHERE and ORDER BY text
 * into a Vector or a lazy iterator, and compute COUNT, SUM, MAX or MIN over the table.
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
 * Both masks use the same bit layout: 0x01 ID_COMUN_ADM_CODIGOS, 0x02 COD_USUARIO_ACT, 0x04
 * FEC_HOR_ACT, 0x08 OPTIMIST_LOCK, 0x10 COD_TECNOLOGIA, 0x20 COD_ENTIDAD, 0x40 DES_ENTIDAD, 0x80
 * NUM_POSICION. All eight bits of the byte are taken, so another column would need a wider mask.
 */
public class CenopeComunAdmCodigos {
    /**
     * The column order here fixes the bind order in insertAll. OPTIMIST_LOCK comes last, after
     * NUM_POSICION, even though its flag bit 0x08 sits between FEC_HOR_ACT and COD_TECNOLOGIA.
     */
    private static final String SQL_INSERT_ALL =
        "INSERT INTO CENOPE_COMUN_ADM_CODIGOS(ID_COMUN_ADM_CODIGOS,COD_USUARIO_ACT,FEC_HOR_ACT,COD_TECNOLOGIA,COD_ENTIDAD,DES_ENTIDAD,NUM_POSICION,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
    /**
     * Matching on OPTIMIST_LOCK as well as the id makes the delete affect zero rows when the
     * stored lock differs from the value this object holds.
     */
    private static final String SQL_DELETE =
        "DELETE FROM CENOPE_COMUN_ADM_CODIGOS WHERE ID_COMUN_ADM_CODIGOS=? AND OPTIMIST_LOCK=?";
    /**
     * Selecting every column lets loadResultSet read all eight columns by name.
     */
    private static final String SQL_READ =
        "SELECT * FROM CENOPE_COMUN_ADM_CODIGOS WHERE ID_COMUN_ADM_CODIGOS=?";

    /**
     * The long fields cannot hold null, so their null state lives only in __flagsNul. The setNull
     * methods store 0 in them, and callers must use the isNull methods to tell that 0 from a real
     * 0.
     */
    private long idComunAdmCodigos; //ID_COMUN_ADM_CODIGOS
    private String codUsuarioAct; //COD_USUARIO_ACT
    private Date fecHorAct; //FEC_HOR_ACT
    private long optimistLock; //OPTIMIST_LOCK
    private String codTecnologia; //COD_TECNOLOGIA
    private String codEntidad; //COD_ENTIDAD
    private String desEntidad; //DES_ENTIDAD
    private long numPosicion; //NUM_POSICION


    /**
     * Starts at 0xFF, so a new object reports every column as null until a setter or loadResultSet
     * clears its bit. As a result, insertAll on a fresh object binds NULL for every column except
     * OPTIMIST_LOCK that was not set.
     */
    private byte __flagsNul = (byte)0xFF;
    /**
     * Starts at 0, so a fresh object has no changed columns, and insert writes only OPTIMIST_LOCK
     * unless setters are called first.
     */
    private byte __flagsMod = (byte)0x0;

    /**
     * Get the IdComunAdmCodigos
     */
    public long getIdComunAdmCodigos() {
        return this.idComunAdmCodigos;
    }

    /**
     * Set the IdComunAdmCodigos
     */
    public void setIdComunAdmCodigos(long _idComunAdmCodigos) {
        this.idComunAdmCodigos = _idComunAdmCodigos;
        // Marking the bit modified makes insert and update include this column. Clearing the null
        // bit means a value of 0 is written as 0, not as NULL.
        this.__flagsMod |= (byte)0x01;
        this.__flagsNul &= (byte)~0x01;

    }

    /**
     * Set to null the IdComunAdmCodigos
     */
    public void setNullIdComunAdmCodigos() {
        // The 0 is never written as such, because every write path checks the null bit first and
        // binds SQL NULL.
        this.idComunAdmCodigos = 0;
        this.__flagsMod |= (byte)0x01;
        this.__flagsNul |= (byte)0x01;
    }

    /**
     * Check if IdComunAdmCodigos is null
     */
    public boolean isNullIdComunAdmCodigos() {
        return ((__flagsNul & (byte)0x01) != 0);
    }
    /**
     * Sums ID_COMUN_ADM_CODIGOS over the rows matching _where through sumByCriteria, which yields
     * 0.0 when no row matches.
     */
    public static double sumIdComunAdmCodigos(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_COMUN_ADM_CODIGOS");
    }

    /**
     * Get the CodUsuarioAct
     */
    public String getCodUsuarioAct() {
        // Both a Java null and the literal text "null" come back as an empty string, so a caller
        // that must tell a real NULL from an empty value has to use isNullCodUsuarioAct.
        if (this.codUsuarioAct == null) {
           return "";
        }
        else if (this.codUsuarioAct.equals("null")) {
           return "";
        }
        return this.codUsuarioAct;
    }

    /**
     * Set the CodUsuarioAct
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        this.codUsuarioAct = _codUsuarioAct;
        this.__flagsMod |= (byte)0x02;
        // Passing null here leaves the masks in the same state as setNullCodUsuarioAct.
        if(this.codUsuarioAct == null) {
           this.__flagsNul |= (byte)0x02;
        }
        else {
           this.__flagsNul &= (byte)~0x02;

        }

    }

    /**
     * Set to null the CodUsuarioAct
     */
    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        this.__flagsMod |= (byte)0x02;
        this.__flagsNul |= (byte)0x02;
    }

    /**
     * Check if CodUsuarioAct is null
     */
    public boolean isNullCodUsuarioAct() {
        return ((__flagsNul & (byte)0x02) != 0);
    }

    /**
     * Get the FecHorAct
     */
    public Date getFecHorAct() {
        return this.fecHorAct;
    }

    /**
     * Set the FecHorAct
     */
    public void setFecHorAct(Date _fecHorAct) {
        // The value is stored only after passing through SQLLanguageHelper.simpleDateWithoutTime,
        // and a null result sets the null bit. Use setFecHorActExtended to store the Date exactly
        // as given.
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.__flagsMod |= (byte)0x04;
        if(this.fecHorAct == null) {
           this.__flagsNul |= (byte)0x04;
        }
        else {
           this.__flagsNul &= (byte)~0x04;

        }

    }

    /**
     * Stores the Date as given, without the helper that setFecHorAct uses. The copy method relies
     * on this so that the duplicate holds the same Date value as the original.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        this.fecHorAct =_fecHorAct;
        this.__flagsMod |= (byte)0x04;
        if(this.fecHorAct == null) {
           this.__flagsNul |= (byte)0x04;
        }
        else {
           this.__flagsNul &= (byte)~0x04;

        }
    }

    /**
     * Set to null the FecHorAct
     */
    public void setNullFecHorAct() {
        this.fecHorAct = null;
        this.__flagsMod |= (byte)0x04;
        this.__flagsNul |= (byte)0x04;
    }

    /**
     * Check if FecHorAct is null
     */
    public boolean isNullFecHorAct() {
        return ((__flagsNul & (byte)0x04) != 0);
    }

    /**
     * Get the OptimistLock
     */
    public long getOptimistLock() {
        return this.optimistLock;
    }

    /**
     * Set the OptimistLock
     */
    public void setOptimistLock(long _optimistLock) {
        // Setting the lock marks bit 0x08 modified, but insert and update never test that bit
        // because they always write OPTIMIST_LOCK themselves. Changing the lock here therefore
        // only alters the value that update and delete match on and that update increments.
        this.optimistLock = _optimistLock;
        this.__flagsMod |= (byte)0x08;
        this.__flagsNul &= (byte)~0x08;

    }

    /**
     * Set to null the OptimistLock
     */
    public void setNullOptimistLock() {
        this.optimistLock = 0;
        this.__flagsMod |= (byte)0x08;
        this.__flagsNul |= (byte)0x08;
    }

    /**
     * Check if OptimistLock is null
     */
    public boolean isNullOptimistLock() {
        return ((__flagsNul & (byte)0x08) != 0);
    }
    /**
     * Same aggregation as sumIdComunAdmCodigos, applied to OPTIMIST_LOCK.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Get the CodTecnologia
     */
    public String getCodTecnologia() {
        if (this.codTecnologia == null) {
           return "";
        }
        else if (this.codTecnologia.equals("null")) {
           return "";
        }
        return this.codTecnologia;
    }

    /**
     * Set the CodTecnologia
     */
    public void setCodTecnologia(String _codTecnologia) {
        this.codTecnologia = _codTecnologia;
        this.__flagsMod |= (byte)0x10;
        if(this.codTecnologia == null) {
           this.__flagsNul |= (byte)0x10;
        }
        else {
           this.__flagsNul &= (byte)~0x10;

        }

    }

    /**
     * Set to null the CodTecnologia
     */
    public void setNullCodTecnologia() {
        this.codTecnologia = null;
        this.__flagsMod |= (byte)0x10;
        this.__flagsNul |= (byte)0x10;
    }

    /**
     * Check if CodTecnologia is null
     */
    public boolean isNullCodTecnologia() {
        return ((__flagsNul & (byte)0x10) != 0);
    }

    /**
     * Get the CodEntidad
     */
    public String getCodEntidad() {
        if (this.codEntidad == null) {
           return "";
        }
        else if (this.codEntidad.equals("null")) {
           return "";
        }
        return this.codEntidad;
    }

    /**
     * Set the CodEntidad
     */
    public void setCodEntidad(String _codEntidad) {
        this.codEntidad = _codEntidad;
        this.__flagsMod |= (byte)0x20;
        if(this.codEntidad == null) {
           this.__flagsNul |= (byte)0x20;
        }
        else {
           this.__flagsNul &= (byte)~0x20;

        }

    }

    /**
     * Set to null the CodEntidad
     */
    public void setNullCodEntidad() {
        this.codEntidad = null;
        this.__flagsMod |= (byte)0x20;
        this.__flagsNul |= (byte)0x20;
    }

    /**
     * Check if CodEntidad is null
     */
    public boolean isNullCodEntidad() {
        return ((__flagsNul & (byte)0x20) != 0);
    }

    /**
     * Get the DesEntidad
     */
    public String getDesEntidad() {
        if (this.desEntidad == null) {
           return "";
        }
        else if (this.desEntidad.equals("null")) {
           return "";
        }
        return this.desEntidad;
    }

    /**
     * Set the DesEntidad
     */
    public void setDesEntidad(String _desEntidad) {
        this.desEntidad = _desEntidad;
        this.__flagsMod |= (byte)0x40;
        if(this.desEntidad == null) {
           this.__flagsNul |= (byte)0x40;
        }
        else {
           this.__flagsNul &= (byte)~0x40;

        }

    }

    /**
     * Set to null the DesEntidad
     */
    public void setNullDesEntidad() {
        this.desEntidad = null;
        this.__flagsMod |= (byte)0x40;
        this.__flagsNul |= (byte)0x40;
    }

    /**
     * Check if DesEntidad is null
     */
    public boolean isNullDesEntidad() {
        return ((__flagsNul & (byte)0x40) != 0);
    }

    /**
     * Get the NumPosicion
     */
    public long getNumPosicion() {
        return this.numPosicion;
    }

    /**
     * Set the NumPosicion
     */
    public void setNumPosicion(long _numPosicion) {
        this.numPosicion = _numPosicion;
        this.__flagsMod |= (byte)0x80;
        this.__flagsNul &= (byte)~0x80;

    }

    /**
     * Set to null the NumPosicion
     */
    public void setNullNumPosicion() {
        this.numPosicion = 0;
        this.__flagsMod |= (byte)0x80;
        this.__flagsNul |= (byte)0x80;
    }

    /**
     * Check if NumPosicion is null
     */
    public boolean isNullNumPosicion() {
        return ((__flagsNul & (byte)0x80) != 0);
    }
    /**
     * Sums NUM_POSICION for the rows matching _where. The column name is fixed here, unlike
     * maxByCriteria and minByCriteria, which take it from the caller.
     */
    public static double sumNumPosicion(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "NUM_POSICION");
    }

    /**
     * Return a copy of this object
     *
     * @return a new CenopeComunAdmCodigos object initialized with this object datas
     */
    public CenopeComunAdmCodigos copy() {
        // Every branch goes through a setter, so the copy has all eight modified bits set and the
        // same null bits as this object. Calling insert on the copy therefore writes every column.
        CenopeComunAdmCodigos newObj = new CenopeComunAdmCodigos();
        if((__flagsNul & (byte)0x01) != 0) {
            newObj.setNullIdComunAdmCodigos();
        }
        else {
            newObj.setIdComunAdmCodigos(getIdComunAdmCodigos());
        }

        if((__flagsNul & (byte)0x02) != 0) {
            newObj.setNullCodUsuarioAct();
        }
        else {
            // Strings pass through their getters, so a stored literal "null" is copied as an empty
            // string while its null bit stays clear.
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }

        if((__flagsNul & (byte)0x04) != 0) {
            newObj.setNullFecHorAct();
        }
        else {
            newObj.setFecHorActExtended(getFecHorAct());
        }

        if((__flagsNul & (byte)0x08) != 0) {
            newObj.setNullOptimistLock();
        }
        else {
            newObj.setOptimistLock(getOptimistLock());
        }

        if((__flagsNul & (byte)0x10) != 0) {
            newObj.setNullCodTecnologia();
        }
        else {
            newObj.setCodTecnologia(getCodTecnologia());
        }

        if((__flagsNul & (byte)0x20) != 0) {
            newObj.setNullCodEntidad();
        }
        else {
            newObj.setCodEntidad(getCodEntidad());
        }

        if((__flagsNul & (byte)0x40) != 0) {
            newObj.setNullDesEntidad();
        }
        else {
            newObj.setDesEntidad(getDesEntidad());
        }

        if((__flagsNul & (byte)0x80) != 0) {
            newObj.setNullNumPosicion();
        }
        else {
            newObj.setNumPosicion(getNumPosicion());
        }


        return newObj;
    }

    /**
     * Reset modified flags
     */
    protected void resetModifiedFlags() {
        // Called after a successful insert, insertAll or update and at the end of loadResultSet.
        // The object then has no pending changes, and an update with no setter calls in between
        // runs no SQL.
        this.__flagsMod &= (byte)~0x01;
        this.__flagsMod &= (byte)~0x02;
        this.__flagsMod &= (byte)~0x04;
        this.__flagsMod &= (byte)~0x08;
        this.__flagsMod &= (byte)~0x10;
        this.__flagsMod &= (byte)~0x20;
        this.__flagsMod &= (byte)~0x40;
        this.__flagsMod &= (byte)~0x80;
    }

    /**
     * Set modified flags
     */
    protected void setModifiedFlags() {
        // Used after delete, so every column counts as changed and a later insert writes the whole
        // row again.
        this.__flagsMod |= (byte)0x01;
        this.__flagsMod |= (byte)0x02;
        this.__flagsMod |= (byte)0x04;
        this.__flagsMod |= (byte)0x08;
        this.__flagsMod |= (byte)0x10;
        this.__flagsMod |= (byte)0x20;
        this.__flagsMod |= (byte)0x40;
        this.__flagsMod |= (byte)0x80;
    }

    public boolean insert(Connection _connection) throws SQLException {
        // The capacities are only initial sizes; the buffers grow as needed.
        StringBuffer strColumns = new StringBuffer(131);
        StringBuffer strValues = new StringBuffer(3 * 8);
        // The separator starts as a space and becomes a comma after the first column. When only
        // the id and COD_ENTIDAD were set, the lists come out as '
        // "ID_COMUN_ADM_CODIGOS","COD_ENTIDAD","OPTIMIST_LOCK"' and ' ?,?,?'.
        char cFirstTime = ' ';
        // Bit 0x08 is left out of this sequence because OPTIMIST_LOCK is always appended last. The
        // bits tested here must stay in the same order as in the binding block below, or values
        // land in the wrong columns.
        if((__flagsMod & (byte)0x01) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_COMUN_ADM_CODIGOS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if((__flagsMod & (byte)0x02) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if((__flagsMod & (byte)0x04) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if((__flagsMod & (byte)0x10) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_TECNOLOGIA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if((__flagsMod & (byte)0x20) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_ENTIDAD");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if((__flagsMod & (byte)0x40) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("DES_ENTIDAD");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if((__flagsMod & (byte)0x80) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("NUM_POSICION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is added unconditionally, so even an object with no modified columns
        // produces a valid one-column insert.
        strColumns.append(cFirstTime);
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_COMUN_ADM_CODIGOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        // Parameter positions are counted up as values are bound, following the order in which the
        // placeholders were appended above.
        int iIndex = 1;
        try {
           ps = _connection.prepareStatement(strSentence.toString());
           if((__flagsMod & (byte)0x01) != 0) {
              if((__flagsNul & (byte)0x01) != 0) {
                 ps.setNull(iIndex,Types.NUMERIC);
              }
              else {
                 ps.setLong(iIndex, idComunAdmCodigos);
              }
              iIndex++;
           }
           if((__flagsMod & (byte)0x02) != 0) {
              if((__flagsNul & (byte)0x02) != 0) {
                 ps.setNull(iIndex,Types.VARCHAR);
              }
              else {
                 ps.setString(iIndex, codUsuarioAct);
              }
              iIndex++;
           }
           if((__flagsMod & (byte)0x04) != 0) {
              if((__flagsNul & (byte)0x04) != 0) {
                 ps.setNull(iIndex,Types.DATE);
              }
              else {
                 // Bound as a Timestamp built from the stored millisecond value, so any time part
                 // held in fecHorAct reaches the database.
                 ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
              }
              iIndex++;
           }
           if((__flagsMod & (byte)0x10) != 0) {
              if((__flagsNul & (byte)0x10) != 0) {
                 ps.setNull(iIndex,Types.VARCHAR);
              }
              else {
                 ps.setString(iIndex, codTecnologia);
              }
              iIndex++;
           }
           if((__flagsMod & (byte)0x20) != 0) {
              if((__flagsNul & (byte)0x20) != 0) {
                 ps.setNull(iIndex,Types.VARCHAR);
              }
              else {
                 ps.setString(iIndex, codEntidad);
              }
              iIndex++;
           }
           if((__flagsMod & (byte)0x40) != 0) {
              if((__flagsNul & (byte)0x40) != 0) {
                 ps.setNull(iIndex,Types.VARCHAR);
              }
              else {
                 ps.setString(iIndex, desEntidad);
              }
              iIndex++;
           }
           if((__flagsMod & (byte)0x80) != 0) {
              if((__flagsNul & (byte)0x80) != 0) {
                 ps.setNull(iIndex,Types.NUMERIC);
              }
              else {
                 ps.setLong(iIndex, numPosicion);
              }
              iIndex++;
           }
           // A new row always starts with lock value 1. The object is given the same value so that
           // a following update or delete matches the stored row.
           ps.setLong(iIndex, 1L);
           setOptimistLock(1L);
           ps.executeUpdate();
        }
        finally {
           if(ps != null) ps.close();
        }

        // Reached only if executeUpdate did not throw; on failure the modified flags stay set and
        // the pending changes are kept.
        resetModifiedFlags();

        return true;
    }

    /**
     * Writes all eight columns in SQL_INSERT_ALL order, regardless of the modified flags. The null
     * flags alone decide between a value and SQL NULL, so the unset columns of a fresh object are
     * stored as NULL.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if((__flagsNul & (byte)0x01) != 0) {
                ps.setNull(iIndex,Types.NUMERIC);
            }
            else {
                ps.setLong(iIndex, idComunAdmCodigos);
            }
            iIndex++;
            if((__flagsNul & (byte)0x02) != 0) {
                ps.setNull(iIndex,Types.VARCHAR);
            }
            else {
                ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;
            if((__flagsNul & (byte)0x04) != 0) {
                ps.setNull(iIndex,Types.DATE);
            }
            else {
                // fecHorAct is dereferenced only when its null bit is clear. The setters and
                // loadResultSet keep the bit and the field in step, so a null field always has the
                // bit set.
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            if((__flagsNul & (byte)0x10) != 0) {
                ps.setNull(iIndex,Types.VARCHAR);
            }
            else {
                ps.setString(iIndex, codTecnologia);
            }
            iIndex++;
            if((__flagsNul & (byte)0x20) != 0) {
                ps.setNull(iIndex,Types.VARCHAR);
            }
            else {
                ps.setString(iIndex, codEntidad);
            }
            iIndex++;
            if((__flagsNul & (byte)0x40) != 0) {
                ps.setNull(iIndex,Types.VARCHAR);
            }
            else {
                ps.setString(iIndex, desEntidad);
            }
            iIndex++;
            if((__flagsNul & (byte)0x80) != 0) {
                ps.setNull(iIndex,Types.NUMERIC);
            }
            else {
                ps.setLong(iIndex, numPosicion);
            }
            iIndex++;
            // A row written by insertAll starts with lock value 1, the same as one written by
            // insert.
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        }
        finally {
            if(ps != null) ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(147);
        char cFirstTime = ' ';
        // Becomes true only when a column other than OPTIMIST_LOCK was modified. If it stays
        // false, no statement runs and the method still returns true.
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1L;
        if((__flagsMod & (byte)0x01) != 0) {
            strSet.append(cFirstTime);
            strSet.append("ID_COMUN_ADM_CODIGOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((__flagsMod & (byte)0x02) != 0) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((__flagsMod & (byte)0x04) != 0) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((__flagsMod & (byte)0x10) != 0) {
            strSet.append(cFirstTime);
            strSet.append("COD_TECNOLOGIA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((__flagsMod & (byte)0x20) != 0) {
            strSet.append(cFirstTime);
            strSet.append("COD_ENTIDAD");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((__flagsMod & (byte)0x40) != 0) {
            strSet.append(cFirstTime);
            strSet.append("DES_ENTIDAD");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((__flagsMod & (byte)0x80) != 0) {
            strSet.append(cFirstTime);
            strSet.append("NUM_POSICION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // OPTIMIST_LOCK is always set, to the next lock value computed further down.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if(hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(85 + strSet.length());
            strSentence.append("UPDATE CENOPE_COMUN_ADM_CODIGOS SET ");
            strSentence.append(strSet);
            // The WHERE clause reads the current id and lock fields. The id is the same field the
            // SET list may have changed, so after setIdComunAdmCodigos the row is looked up by the
            // new id.
            strSentence.append(" WHERE ID_COMUN_ADM_CODIGOS=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                 psUpdate = _connection.prepareStatement(strSentence.toString());
                 if((__flagsMod & (byte)0x01) != 0) {
                    if((__flagsNul & (byte)0x01) != 0) {
                       psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else {
                       psUpdate.setLong(iIndex, idComunAdmCodigos);
                    }
                    iIndex++;
                 }
                 if((__flagsMod & (byte)0x02) != 0) {
                    if((__flagsNul & (byte)0x02) != 0) {
                       psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else {
                       psUpdate.setString(iIndex, codUsuarioAct);
                    }
                    iIndex++;
                 }
                 if((__flagsMod & (byte)0x04) != 0) {
                    if((__flagsNul & (byte)0x04) != 0) {
                       psUpdate.setNull(iIndex, Types.DATE);
                    }
                    else {
                       psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                 }
                 if((__flagsMod & (byte)0x10) != 0) {
                    if((__flagsNul & (byte)0x10) != 0) {
                       psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else {
                       psUpdate.setString(iIndex, codTecnologia);
                    }
                    iIndex++;
                 }
                 if((__flagsMod & (byte)0x20) != 0) {
                    if((__flagsNul & (byte)0x20) != 0) {
                       psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else {
                       psUpdate.setString(iIndex, codEntidad);
                    }
                    iIndex++;
                 }
                 if((__flagsMod & (byte)0x40) != 0) {
                    if((__flagsNul & (byte)0x40) != 0) {
                       psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else {
                       psUpdate.setString(iIndex, desEntidad);
                    }
                    iIndex++;
                 }
                 if((__flagsMod & (byte)0x80) != 0) {
                    if((__flagsNul & (byte)0x80) != 0) {
                       psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else {
                       psUpdate.setLong(iIndex, numPosicion);
                    }
                    iIndex++;
                 }
                 // The lock cycles from 1 to 99: 5 becomes 6, 98 becomes 99, and 99 or any larger
                 // value wraps to 1.
                 if(optimistLock < 99) {
                     lNextOptimistLock = optimistLock + 1;
                 }
                 else {
                     lNextOptimistLock = 1L;
                 }
                 psUpdate.setLong(iIndex, lNextOptimistLock);
                 iIndex++;
                 // The last two placeholders belong to the WHERE clause, the id first and then the
                 // old lock value.
                 psUpdate.setLong(iIndex, idComunAdmCodigos);
                 iIndex++;
                 psUpdate.setLong(iIndex, optimistLock);
                 // Zero rows means no row has this id with this lock value, for example because
                 // another writer already raised the lock. The exception leaves the object's lock
                 // and modified flags unchanged.
                 if(psUpdate.executeUpdate() == 0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COMUN_ADM_CODIGOS");
            }
            finally {
                 if(psUpdate != null) psUpdate.close();
            }
            // The new lock value is kept only after the row was written, so the next update or
            // delete matches what is now stored.
            setOptimistLock(lNextOptimistLock);

            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deletes by id and current lock value. A mismatch affects no rows and raises
     * GcgcCorruptedRegisterException, and the object's field values are kept in either case.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idComunAdmCodigos);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if(ps.executeUpdate() == 0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COMUN_ADM_CODIGOS");
        }
        finally {
            if(ps != null) ps.close();
        }

        setModifiedFlags();

        return true;
    }

    /**
     * Returns null when no row has the given id; otherwise it returns an object loaded from the
     * row with no modified flags set.
     */
    public static CenopeComunAdmCodigos read(Connection _connection,long _idComunAdmCodigos) throws SQLException {
        CenopeComunAdmCodigos refCenopeComunAdmCodigos = new CenopeComunAdmCodigos();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idComunAdmCodigos);
        iIndex++;

        ResultSet rs = ps.executeQuery();
        if(rs.next()) {
            refCenopeComunAdmCodigos.loadResultSet(rs);
        }
        else {
            refCenopeComunAdmCodigos = null;
        }
        // Under JDBC rules, closing the statement also closes its result set.
        ps.close();
        return refCenopeComunAdmCodigos;
    }

    /**
     * Loads a result set
     *
     * @param _rs a result set.
     *
     * @throws SQLException if a SQL error occurs
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        // wasNull refers to the most recent get call, so each null check must come directly after
        // the read of its own column.
        idComunAdmCodigos = _rs.getLong("ID_COMUN_ADM_CODIGOS");
        __flagsNul = (byte) (_rs.wasNull() ? (__flagsNul | (byte)0x01) : (__flagsNul & (byte)~0x01));
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        __flagsNul = (byte) (_rs.wasNull() ? (__flagsNul | (byte)0x02) : (__flagsNul & (byte)~0x02));
        // FEC_HOR_ACT is read twice when it is present. The wasNull check after this block still
        // reports on FEC_HOR_ACT, because in both branches it is the last column read.
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            // A new Date is built from the millisecond value, keeping whatever time part the
            // driver's Date carries.
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        }
        else {
            fecHorAct = null;
        }
        __flagsNul = (byte) (_rs.wasNull() ? (__flagsNul | (byte)0x04) : (__flagsNul & (byte)~0x04));
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        __flagsNul = (byte) (_rs.wasNull() ? (__flagsNul | (byte)0x08) : (__flagsNul & (byte)~0x08));
        codTecnologia = _rs.getString("COD_TECNOLOGIA");
        __flagsNul = (byte) (_rs.wasNull() ? (__flagsNul | (byte)0x10) : (__flagsNul & (byte)~0x10));
        codEntidad = _rs.getString("COD_ENTIDAD");
        __flagsNul = (byte) (_rs.wasNull() ? (__flagsNul | (byte)0x20) : (__flagsNul & (byte)~0x20));
        desEntidad = _rs.getString("DES_ENTIDAD");
        __flagsNul = (byte) (_rs.wasNull() ? (__flagsNul | (byte)0x40) : (__flagsNul & (byte)~0x40));
        numPosicion = _rs.getLong("NUM_POSICION");
        __flagsNul = (byte) (_rs.wasNull() ? (__flagsNul | (byte)0x80) : (__flagsNul & (byte)~0x80));

        // A freshly loaded object has no pending changes, so an update after a load writes only
        // the columns changed afterwards.
        resetModifiedFlags();
    }

    /**
     * This method searches a cenopeComunAdmCodigos in database.
     *
     * @param _connection Database connection
     * @param _where SQL where sentence.
     * @param _sort sort columns. (if null then is ignored)
     *
     * @return objects vector array with the result search
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        // _where and _sort are appended verbatim as SQL text, so they must be valid SQL over this
        // table's columns. Null, empty or blank values are left out.
        String query = "SELECT * FROM CENOPE_COMUN_ADM_CODIGOS ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }

        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " " ;
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeComunAdmCodigoses = new Vector();

        // Each row becomes a new object, and the Vector is empty when nothing matches.
        while (ls_rs.next()){
            CenopeComunAdmCodigos myCenopeComunAdmCodigos = new CenopeComunAdmCodigos();
            myCenopeComunAdmCodigos.loadResultSet(ls_rs);
            myCenopeComunAdmCodigoses.addElement(myCenopeComunAdmCodigos);
        }

        ls_rs.close();
        myStatement.close();

        return myCenopeComunAdmCodigoses;
    }

    /**
     * This method searches a cenopeComunAdmCodigos in database.
     *
     * @param _connection Database connection
     * @param _where SQL where sentence.
     * @param _sort sort columns. (if null then is ignored)
     *
     * @return cenopeComunAdmCodigos iterator
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        // Unlike search, this leaves the Statement and ResultSet open. The caller owns them and
        // must call close on the returned iterator to release both.
        String query = "SELECT * FROM CENOPE_COMUN_ADM_CODIGOS ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }

        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " " ;
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeComunAdmCodigoses = new SQLIterator(ls_rs);

        return itCenopeComunAdmCodigoses;
    }

    /**
     * Get the number of registers that matches the criteria
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_COMUN_ADM_CODIGOS ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        // COUNT(*) always returns exactly one row, so the result of next is not checked.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    /**
     * Get the sum of _columnName that matches the criteria
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        // _columnName and _where are inserted into the query as raw SQL text.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_COMUN_ADM_CODIGOS ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();
        // SUM over no matching rows is SQL NULL, which getDouble reports as 0.0.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    /**
     * Execute a group by function
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        // _function and _columnName are spliced into the query text; for example, maxByCriteria on
        // NUM_POSICION produces MAX(NUM_POSICION).
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_COMUN_ADM_CODIGOS ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        Object obj_result = null;
        // The result stays null when no row comes back or when the aggregate is NULL, as MAX and
        // MIN are over zero rows.
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            // Numeric results that arrive as BigDecimal are returned as Double, and Timestamps as
            // java.sql.Date. Any other type is returned as the driver produced it.
            if(obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            }
            else if(obj_result instanceof java.sql.Timestamp) {
                obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
            }
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     * The column is supplied by the caller, so any column of the table can be used; see
     * functionByCriteria for the result types.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

  /**
   * Generate a new id from the sequence
   */
  public void newId(Connection _connection) throws SQLException {

    // Takes a value from the sequence CENOPE_SEQ_COMUN_ADM_CODIGOS through the default generator,
    // also passing this class name. setIdComunAdmCodigos then marks the id modified and non-null,
    // so the next insert includes it.
    setIdComunAdmCodigos(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_COMUN_ADM_CODIGOS", this.getClass().getName(), _connection));

  }

  /**
   * Generate a new id using a connection from the pool
   */
  public void newId() throws SQLException {
    // Borrows a pooled connection and returns it in the finally block, even when id generation
    // fails.
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try{
      conn = refPool.getConnection();
      newId(conn);
    }
    finally{
      if (conn != null) refPool.freeConnection(conn);
    }
  }

    /**
     * <p>TITLE: SQLIterator</p>
     *
     */
    protected static class SQLIterator implements ISQLIterator {
        /**
         * rs is positioned on the row that next will return, and ne records whether such a row
         * exists.
         */
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            this.rs = _rs;
            // Advances once up front so that hasNext can answer without moving the cursor.
            this.ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Loads the current row and then advances, so ne describes the following row. Past the end
         * it throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (hasNext()){
                CenopeComunAdmCodigos myCenopeComunAdmCodigos = new CenopeComunAdmCodigos();
                myCenopeComunAdmCodigos.loadResultSet(rs);
                ne = rs.next();
                return myCenopeComunAdmCodigos;
            }
            else {
                throw new NoSuchElementException();
            }
        }

        public void close() throws SQLException {
            // The statement is fetched before the result set is closed and is then closed as well,
            // releasing what searchIterator left open.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

}
