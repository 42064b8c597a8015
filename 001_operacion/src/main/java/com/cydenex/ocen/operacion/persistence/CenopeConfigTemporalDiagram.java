/*
 * Maps one row of the CENOPE_CONFIG_TEMPORAL_DIAGRAM table onto an object with seventeen column
 * fields, and provides JDBC insert, update, delete, read, search, count and aggregate operations
 * for it. Two int bitmasks share one bit per column: __flagsNul records which columns hold SQL
 * NULL, and __flagsMod records which columns have been assigned since the last load or write.
 * Setters raise the modified bit. Insert and update build their column lists and bind their
 * parameters from those bits in one fixed order. A successful insert or update, and loadResultSet,
 * clear the modified bits, while delete sets them all. Update and delete check OPTIMIST_LOCK as a
 * version in their WHERE clause, and update advances it in a cycle from 1 to 99. Statements opened
 * by searchIterator stay open until the returned iterator is closed.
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

public class CenopeConfigTemporalDiagram {
    
    /**
     * Fixed statement used by insertAll. Its seventeen placeholders are bound in exactly this
     * column order, with TIPO_INDISPONIBILIDAD before OPTIMIST_LOCK, so reordering the list also
     * requires reordering the binds in insertAll.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CONFIG_TEMPORAL_DIAGRAM(ID_CONFIG_TEMPORAL,UNIDADES_PRI,INTERVALO_PRI,ETIQUETA_PRI,ALINEACION_PRI,SEPARADORES_PRI,UNIDADES_SEC,INTERVALO_SEC,ETIQUETA_SEC,ALINEACION_SEC,SEPARADORES_SEC,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,TIPO_INDISPONIBILIDAD,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * Used by delete. The row is removed only if both the key and the version still match the
     * values held in this object, so a row changed elsewhere since it was read is left in place
     * and delete throws.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_CONFIG_TEMPORAL_DIAGRAM WHERE ID_CONFIG_TEMPORAL=? AND OPTIMIST_LOCK=?";

    /**
     * Used by read, with the key as the only parameter. loadResultSet picks the selected columns
     * out by name, so the star selection does not depend on column order.
     */
    private static final String SQL_READ =  "SELECT * FROM CENOPE_CONFIG_TEMPORAL_DIAGRAM WHERE ID_CONFIG_TEMPORAL=?";

    /**
     * Primary key. Update, delete and read all locate the row by it, and update binds its current
     * value in the WHERE clause.
     */
    private long idConfigTemporal;

    private String unidadesPri;

    private long intervaloPri;

    private String etiquetaPri;

    private String alineacionPri;

    /**
     * Stored in the database as the integer 1 or 0 by the insert and update paths, and read back
     * with getBoolean.
     */
    private boolean separadoresPri;

    private String unidadesSec;

    private long intervaloSec;

    private String etiquetaSec;

    private String alineacionSec;

    private boolean separadoresSec;

    /**
     * Holds a java.sql.Date. The plain setter passes the value through
     * SQLLanguageHelper.simpleDateWithoutTime, while the Extended setter and loadResultSet store
     * it without that helper.
     */
    private Date fecHorCreacion;

    private Date fecHorAct;

    private String codUsuarioAct;

    private String programaAct;

    /**
     * Version counter compared in the WHERE clause of update and delete. Insert writes 1 and
     * update advances it, so a copy of the row read before another update no longer matches.
     */
    private long optimistLock;

    private long tipoIndisponibilidad;

    /**
     * One bit per column marks SQL NULL, from 0x01 for ID_CONFIG_TEMPORAL up to 0x10000 for
     * TIPO_INDISPONIBILIDAD. Starting at -1 sets every bit, so a new object treats every column as
     * null until a setter or loadResultSet clears the bit.
     */
    private int __flagsNul = -1;

    /**
     * Uses the same bit layout as __flagsNul and marks columns assigned since the last load or
     * successful write. Insert and update send only columns whose bit is set. Starting at 0 means
     * nothing is pending.
     */
    private int __flagsMod = 0;

    public CenopeConfigTemporalDiagram() {
    }

    public long getIdConfigTemporal() {
        return idConfigTemporal;
    }

    /**
     * The mask has only bit 0x01 at zero, so it clears the null bit alone, and any value,
     * including 0, counts as present.
     */
    public void setIdConfigTemporal(long _idConfigTemporal) {
        idConfigTemporal = _idConfigTemporal;
        this.__flagsMod |= 0x01L;
        this.__flagsNul &= 0xFFFFFFFEL;
    }

    /**
     * A primitive column cannot hold null, so the field is set to 0 and only the bit in __flagsNul
     * records the NULL. Callers must use isNullIdConfigTemporal to tell a NULL from a real 0.
     */
    public void setNullIdConfigTemporal() {
        this.idConfigTemporal = 0L;
        this.__flagsMod |= 0x01L;
        this.__flagsNul |= 0x01L;
    }
    
    /**
     * Returns the SQL SUM of the column over rows matching the raw where text, computed by
     * sumByCriteria. The result is a double even though the field is a long.
     */
    public static double sumIdConfigTemporal(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_CONFIG_TEMPORAL");
    }

    public boolean isNullIdConfigTemporal() {
        return (__flagsNul & 0x01L) != 0;
    }

    /**
     * Both a Java null and the literal text null come back as the empty string. To tell a missing
     * value from an empty one, use isNullUnidadesPri.
     */
    public String getUnidadesPri() {
        if (this.unidadesPri == null) {
            return "";
        }
        if (this.unidadesPri.equals("null")) {
            return "";
        }
        return unidadesPri;
    }

    /**
     * The null bit follows the argument. Passing null sets bit 0x02, just as setNullUnidadesPri
     * does, and any non-null string, including an empty one, clears it. The long masks are
     * narrowed back to int, which keeps all seventeen bits.
     */
    public void setUnidadesPri(String _unidadesPri) {
        unidadesPri = _unidadesPri;
        this.__flagsMod |=  0x02L;
        this.__flagsNul = (int) (this.unidadesPri == null ? this.__flagsNul | 0x02L : this.__flagsNul & 0xFFFFFFFDL);
    }

    /**
     * Has the same effect as setUnidadesPri(null): the field becomes null and bit 0x02 is set in
     * both masks, so insert and update send SQL NULL.
     */
    public void setNullUnidadesPri() {
        this.unidadesPri = null;
        this.__flagsMod |= 0x02L;
        this.__flagsNul |= 0x02L;
    }

    public boolean isNullUnidadesPri() {
        return (__flagsNul & 0x02L) != 0;
    }

    public long getIntervaloPri() {
        return intervaloPri;
    }

    /**
     * Any value clears bit 0x04, so a stored 0 here is a real zero rather than a NULL.
     */
    public void setIntervaloPri(long _intervaloPri) {
        intervaloPri = _intervaloPri;
        this.__flagsMod |= 0x04L;
        this.__flagsNul &= 0xFFFFFFFBL;
    }

    public void setNullIntervaloPri() {
        this.intervaloPri = 0L;
        this.__flagsMod |= 0x04L;
        this.__flagsNul |= 0x04L;
    }
    
    public static double sumIntervaloPri(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "INTERVALO_PRI");
    }

    public boolean isNullIntervaloPri() {
        return (__flagsNul & 0x04L) != 0;
    }

    public String getEtiquetaPri() {
        if (this.etiquetaPri == null) {
            return "";
        }
        if (this.etiquetaPri.equals("null")) {
            return "";
        }
        return etiquetaPri;
    }

    public void setEtiquetaPri(String _etiquetaPri) {
        etiquetaPri = _etiquetaPri;
        this.__flagsMod |=  0x08L;
        this.__flagsNul = (int) (this.etiquetaPri == null ? this.__flagsNul | 0x08L : this.__flagsNul & 0xFFFFFFF7L);
    }

    public void setNullEtiquetaPri() {
        this.etiquetaPri = null;
        this.__flagsMod |= 0x08L;
        this.__flagsNul |= 0x08L;
    }

    public boolean isNullEtiquetaPri() {
        return (__flagsNul & 0x08L) != 0;
    }

    public String getAlineacionPri() {
        if (this.alineacionPri == null) {
            return "";
        }
        if (this.alineacionPri.equals("null")) {
            return "";
        }
        return alineacionPri;
    }

    /**
     * The mask 0xFFFFFFEF clears only bit 0x10, the ALINEACION_PRI position. Every other column's
     * null state is kept.
     */
    public void setAlineacionPri(String _alineacionPri) {
        alineacionPri = _alineacionPri;
        this.__flagsMod |=  0x10L;
        this.__flagsNul = (int) (this.alineacionPri == null ? this.__flagsNul | 0x10L : this.__flagsNul & 0xFFFFFFEFL);
    }

    public void setNullAlineacionPri() {
        this.alineacionPri = null;
        this.__flagsMod |= 0x10L;
        this.__flagsNul |= 0x10L;
    }

    public boolean isNullAlineacionPri() {
        return (__flagsNul & 0x10L) != 0;
    }

    /**
     * Returns false both for a stored false and after setNullSeparadoresPri. isNullSeparadoresPri
     * tells the two cases apart.
     */
    public boolean getSeparadoresPri() {
        return separadoresPri;
    }

    public void setSeparadoresPri(boolean _separadoresPri) {
        separadoresPri = _separadoresPri;
        this.__flagsMod |= 0x20L;
        this.__flagsNul &= 0xFFFFFFDFL;
    }

    public void setNullSeparadoresPri() {
        this.separadoresPri = false;
        this.__flagsMod |= 0x20L;
        this.__flagsNul |= 0x20L;
    }
    
    /**
     * This class writes SEPARADORES_PRI as 1 or 0, so for rows it wrote, the sum equals the number
     * of matching rows whose flag is true.
     */
    public static double sumSeparadoresPri(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SEPARADORES_PRI");
    }

    public boolean isNullSeparadoresPri() {
        return (__flagsNul & 0x20L) != 0;
    }

    public String getUnidadesSec() {
        if (this.unidadesSec == null) {
            return "";
        }
        if (this.unidadesSec.equals("null")) {
            return "";
        }
        return unidadesSec;
    }

    public void setUnidadesSec(String _unidadesSec) {
        unidadesSec = _unidadesSec;
        this.__flagsMod |=  0x40L;
        this.__flagsNul = (int) (this.unidadesSec == null ? this.__flagsNul | 0x40L : this.__flagsNul & 0xFFFFFFBFL);
    }

    public void setNullUnidadesSec() {
        this.unidadesSec = null;
        this.__flagsMod |= 0x40L;
        this.__flagsNul |= 0x40L;
    }

    public boolean isNullUnidadesSec() {
        return (__flagsNul & 0x40L) != 0;
    }

    public long getIntervaloSec() {
        return intervaloSec;
    }

    public void setIntervaloSec(long _intervaloSec) {
        intervaloSec = _intervaloSec;
        this.__flagsMod |= 0x80L;
        this.__flagsNul &= 0xFFFFFF7FL;
    }

    public void setNullIntervaloSec() {
        this.intervaloSec = 0L;
        this.__flagsMod |= 0x80L;
        this.__flagsNul |= 0x80L;
    }
    
    public static double sumIntervaloSec(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "INTERVALO_SEC");
    }

    public boolean isNullIntervaloSec() {
        return (__flagsNul & 0x80L) != 0;
    }

    public String getEtiquetaSec() {
        if (this.etiquetaSec == null) {
            return "";
        }
        if (this.etiquetaSec.equals("null")) {
            return "";
        }
        return etiquetaSec;
    }

    public void setEtiquetaSec(String _etiquetaSec) {
        etiquetaSec = _etiquetaSec;
        this.__flagsMod |=  0x100L;
        this.__flagsNul = (int) (this.etiquetaSec == null ? this.__flagsNul | 0x100L : this.__flagsNul & 0xFFFFFEFFL);
    }

    public void setNullEtiquetaSec() {
        this.etiquetaSec = null;
        this.__flagsMod |= 0x100L;
        this.__flagsNul |= 0x100L;
    }

    public boolean isNullEtiquetaSec() {
        return (__flagsNul & 0x100L) != 0;
    }

    public String getAlineacionSec() {
        if (this.alineacionSec == null) {
            return "";
        }
        if (this.alineacionSec.equals("null")) {
            return "";
        }
        return alineacionSec;
    }

    public void setAlineacionSec(String _alineacionSec) {
        alineacionSec = _alineacionSec;
        this.__flagsMod |=  0x200L;
        this.__flagsNul = (int) (this.alineacionSec == null ? this.__flagsNul | 0x200L : this.__flagsNul & 0xFFFFFDFFL);
    }

    public void setNullAlineacionSec() {
        this.alineacionSec = null;
        this.__flagsMod |= 0x200L;
        this.__flagsNul |= 0x200L;
    }

    public boolean isNullAlineacionSec() {
        return (__flagsNul & 0x200L) != 0;
    }

    public boolean getSeparadoresSec() {
        return separadoresSec;
    }

    public void setSeparadoresSec(boolean _separadoresSec) {
        separadoresSec = _separadoresSec;
        this.__flagsMod |= 0x400L;
        this.__flagsNul &= 0xFFFFFBFFL;
    }

    public void setNullSeparadoresSec() {
        this.separadoresSec = false;
        this.__flagsMod |= 0x400L;
        this.__flagsNul |= 0x400L;
    }
    
    public static double sumSeparadoresSec(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SEPARADORES_SEC");
    }

    public boolean isNullSeparadoresSec() {
        return (__flagsNul & 0x400L) != 0;
    }

    public Date getFecHorCreacion() {
        return fecHorCreacion;
    }

    /**
     * Stores the value after passing it through SQLLanguageHelper.simpleDateWithoutTime. The null
     * bit is then set from the stored result rather than from the argument.
     */
    public void setFecHorCreacion(Date _fecHorCreacion) {
        fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
        this.__flagsMod |= 0x800L;
        this.__flagsNul = (int) (this.fecHorCreacion == null ? this.__flagsNul | 0x800L : this.__flagsNul & 0xFFFFF7FFL);
    }

    /**
     * Stores the date exactly as given, without the helper used by setFecHorCreacion. copy uses
     * this variant so the copy keeps the same value.
     */
    public void setFecHorCreacionExtended(Date _fecHorCreacion) {
        fecHorCreacion = _fecHorCreacion;
        this.__flagsMod |= 0x800L;
        this.__flagsNul = (int) (this.fecHorCreacion == null ? this.__flagsNul | 0x800L : this.__flagsNul & 0xFFFFF7FFL);
    }

    public void setNullFecHorCreacion() {
        this.fecHorCreacion = null;
        this.__flagsMod |= 0x800L;
        this.__flagsNul |= 0x800L;
    }

    public boolean isNullFecHorCreacion() {
        return (__flagsNul & 0x800L) != 0;
    }

    public Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * Works like setFecHorCreacion for FEC_HOR_ACT, using bit 0x1000 in both masks.
     */
    public void setFecHorAct(Date _fecHorAct) {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.__flagsMod |= 0x1000L;
        this.__flagsNul = (int) (this.fecHorAct == null ? this.__flagsNul | 0x1000L : this.__flagsNul & 0xFFFFEFFFL);
    }

    public void setFecHorActExtended(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        this.__flagsMod |= 0x1000L;
        this.__flagsNul = (int) (this.fecHorAct == null ? this.__flagsNul | 0x1000L : this.__flagsNul & 0xFFFFEFFFL);
    }

    public void setNullFecHorAct() {
        this.fecHorAct = null;
        this.__flagsMod |= 0x1000L;
        this.__flagsNul |= 0x1000L;
    }

    public boolean isNullFecHorAct() {
        return (__flagsNul & 0x1000L) != 0;
    }

    public String getCodUsuarioAct() {
        if (this.codUsuarioAct == null) {
            return "";
        }
        if (this.codUsuarioAct.equals("null")) {
            return "";
        }
        return codUsuarioAct;
    }

    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        this.__flagsMod |=  0x2000L;
        this.__flagsNul = (int) (this.codUsuarioAct == null ? this.__flagsNul | 0x2000L : this.__flagsNul & 0xFFFFDFFFL);
    }

    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        this.__flagsMod |= 0x2000L;
        this.__flagsNul |= 0x2000L;
    }

    public boolean isNullCodUsuarioAct() {
        return (__flagsNul & 0x2000L) != 0;
    }

    public String getProgramaAct() {
        if (this.programaAct == null) {
            return "";
        }
        if (this.programaAct.equals("null")) {
            return "";
        }
        return programaAct;
    }

    public void setProgramaAct(String _programaAct) {
        programaAct = _programaAct;
        this.__flagsMod |=  0x4000L;
        this.__flagsNul = (int) (this.programaAct == null ? this.__flagsNul | 0x4000L : this.__flagsNul & 0xFFFFBFFFL);
    }

    public void setNullProgramaAct() {
        this.programaAct = null;
        this.__flagsMod |= 0x4000L;
        this.__flagsNul |= 0x4000L;
    }

    public boolean isNullProgramaAct() {
        return (__flagsNul & 0x4000L) != 0;
    }

    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Setting the version by hand changes which row version update and delete will match. Insert
     * and a successful update call this themselves.
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        this.__flagsMod |= 0x8000L;
        this.__flagsNul &= 0xFFFF7FFFL;
    }

    /**
     * Leaves the version at 0 with its null bit set. Update and delete still bind the field value
     * 0 in their WHERE clause, not NULL.
     */
    public void setNullOptimistLock() {
        this.optimistLock = 0L;
        this.__flagsMod |= 0x8000L;
        this.__flagsNul |= 0x8000L;
    }
    
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return (__flagsNul & 0x8000L) != 0;
    }

    public long getTipoIndisponibilidad() {
        return tipoIndisponibilidad;
    }

    public void setTipoIndisponibilidad(long _tipoIndisponibilidad) {
        tipoIndisponibilidad = _tipoIndisponibilidad;
        this.__flagsMod |= 0x10000L;
        this.__flagsNul &= 0xFFFEFFFFL;
    }

    public void setNullTipoIndisponibilidad() {
        this.tipoIndisponibilidad = 0L;
        this.__flagsMod |= 0x10000L;
        this.__flagsNul |= 0x10000L;
    }
    
    public static double sumTipoIndisponibilidad(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "TIPO_INDISPONIBILIDAD");
    }

    public boolean isNullTipoIndisponibilidad() {
        return (__flagsNul & 0x10000L) != 0;
    }

    /**
     * Builds a new object by replaying each column through its setter or setNull method, chosen
     * from this object's null bits, so every modified bit of the copy is set and it can be
     * inserted as is. String columns go through their getters, so a stored text null becomes the
     * empty string in the copy. Both dates go through the Extended setters, which skip the date
     * helper.
     */
    public CenopeConfigTemporalDiagram copy() {
        CenopeConfigTemporalDiagram newObj = new CenopeConfigTemporalDiagram();
        if ((__flagsNul & 0x01L) != 0) {
            newObj.setNullIdConfigTemporal();
        } else {
            newObj.setIdConfigTemporal(this.getIdConfigTemporal());
        }
        if ((__flagsNul & 0x02L) != 0) {
            newObj.setNullUnidadesPri();
        } else {
            newObj.setUnidadesPri(this.getUnidadesPri());
        }
        if ((__flagsNul & 0x04L) != 0) {
            newObj.setNullIntervaloPri();
        } else {
            newObj.setIntervaloPri(this.getIntervaloPri());
        }
        if ((__flagsNul & 0x08L) != 0) {
            newObj.setNullEtiquetaPri();
        } else {
            newObj.setEtiquetaPri(this.getEtiquetaPri());
        }
        if ((__flagsNul & 0x10L) != 0) {
            newObj.setNullAlineacionPri();
        } else {
            newObj.setAlineacionPri(this.getAlineacionPri());
        }
        if ((__flagsNul & 0x20L) != 0) {
            newObj.setNullSeparadoresPri();
        } else {
            newObj.setSeparadoresPri(this.getSeparadoresPri());
        }
        if ((__flagsNul & 0x40L) != 0) {
            newObj.setNullUnidadesSec();
        } else {
            newObj.setUnidadesSec(this.getUnidadesSec());
        }
        if ((__flagsNul & 0x80L) != 0) {
            newObj.setNullIntervaloSec();
        } else {
            newObj.setIntervaloSec(this.getIntervaloSec());
        }
        if ((__flagsNul & 0x100L) != 0) {
            newObj.setNullEtiquetaSec();
        } else {
            newObj.setEtiquetaSec(this.getEtiquetaSec());
        }
        if ((__flagsNul & 0x200L) != 0) {
            newObj.setNullAlineacionSec();
        } else {
            newObj.setAlineacionSec(this.getAlineacionSec());
        }
        if ((__flagsNul & 0x400L) != 0) {
            newObj.setNullSeparadoresSec();
        } else {
            newObj.setSeparadoresSec(this.getSeparadoresSec());
        }
        if ((__flagsNul & 0x800L) != 0) {
            newObj.setNullFecHorCreacion();
        } else {
            newObj.setFecHorCreacionExtended(this.getFecHorCreacion());
        }
        if ((__flagsNul & 0x1000L) != 0) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorActExtended(this.getFecHorAct());
        }
        if ((__flagsNul & 0x2000L) != 0) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        }
        if ((__flagsNul & 0x4000L) != 0) {
            newObj.setNullProgramaAct();
        } else {
            newObj.setProgramaAct(this.getProgramaAct());
        }
        if ((__flagsNul & 0x8000L) != 0) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }
        if ((__flagsNul & 0x10000L) != 0) {
            newObj.setNullTipoIndisponibilidad();
        } else {
            newObj.setTipoIndisponibilidad(this.getTipoIndisponibilidad());
        }
        return newObj;
    }

    /**
     * Clears the seventeen modified bits one column at a time; the net effect is __flagsMod &
     * 0xFFFE0000. Loads and successful inserts and updates call it, so later writes send only
     * columns changed afterwards.
     */
    protected void resetModifiedFlags() {
        this.__flagsMod &= 0xFFFFFFFE;
        this.__flagsMod &= 0xFFFFFFFD;
        this.__flagsMod &= 0xFFFFFFFB;
        this.__flagsMod &= 0xFFFFFFF7;
        this.__flagsMod &= 0xFFFFFFEF;
        this.__flagsMod &= 0xFFFFFFDF;
        this.__flagsMod &= 0xFFFFFFBF;
        this.__flagsMod &= 0xFFFFFF7F;
        this.__flagsMod &= 0xFFFFFEFF;
        this.__flagsMod &= 0xFFFFFDFF;
        this.__flagsMod &= 0xFFFFFBFF;
        this.__flagsMod &= 0xFFFFF7FF;
        this.__flagsMod &= 0xFFFFEFFF;
        this.__flagsMod &= 0xFFFFDFFF;
        this.__flagsMod &= 0xFFFFBFFF;
        this.__flagsMod &= 0xFFFF7FFF;
        this.__flagsMod &= 0xFFFEFFFF;
    }

    /**
     * Marks every column as modified. delete calls it so that a later insert of the same object
     * writes all columns back.
     */
    protected void setModifiedFlags() {
        this.__flagsMod |= 0x01L;
        this.__flagsMod |= 0x02L;
        this.__flagsMod |= 0x04L;
        this.__flagsMod |= 0x08L;
        this.__flagsMod |= 0x10L;
        this.__flagsMod |= 0x20L;
        this.__flagsMod |= 0x40L;
        this.__flagsMod |= 0x80L;
        this.__flagsMod |= 0x100L;
        this.__flagsMod |= 0x200L;
        this.__flagsMod |= 0x400L;
        this.__flagsMod |= 0x800L;
        this.__flagsMod |= 0x1000L;
        this.__flagsMod |= 0x2000L;
        this.__flagsMod |= 0x4000L;
        this.__flagsMod |= 0x8000L;
        this.__flagsMod |= 0x10000L;
    }

    /**
     * Inserts a row holding only the columns whose modified bit is set, plus OPTIMIST_LOCK, which
     * is always written as 1 whatever its own bits say. Columns not listed get whatever the table
     * supplies. Returns true on success, and database errors arrive as SQLException. On an error
     * the modified bits are kept, because the reset runs after the try block.
     */
    public boolean insert(Connection _connection) throws SQLException {
        // Initial capacities are only hints; the buffers grow as columns are appended.
        StringBuffer strColumns = new StringBuffer(289);
        StringBuffer  strValues = new StringBuffer(51);
        
        // Prefix for the next list item: a space before the first one and a comma before each
        // later one. For example, with only ID_CONFIG_TEMPORAL and UNIDADES_PRI modified, the
        // column list becomes "ID_CONFIG_TEMPORAL","UNIDADES_PRI","OPTIMIST_LOCK" with a leading
        // space, and the value list becomes ?,?,? with a leading space.
        char cFirstTime = ' ';
        
        if ((this.__flagsMod & 0x01L) != 0) {
            strColumns.append(cFirstTime);
            // Wrapping the column name in double quotes makes it a quoted identifier, which must
            // match the table's stored case exactly.
            strColumns.append('"');
            strColumns.append("ID_CONFIG_TEMPORAL");
            strColumns.append('"'); 
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if ((this.__flagsMod & 0x02L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UNIDADES_PRI");
            strColumns.append('"'); 
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if ((this.__flagsMod & 0x04L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("INTERVALO_PRI");
            strColumns.append('"'); 
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if ((this.__flagsMod & 0x08L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ETIQUETA_PRI");
            strColumns.append('"'); 
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if ((this.__flagsMod & 0x10L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ALINEACION_PRI");
            strColumns.append('"'); 
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if ((this.__flagsMod & 0x20L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("SEPARADORES_PRI");
            strColumns.append('"'); 
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if ((this.__flagsMod & 0x40L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UNIDADES_SEC");
            strColumns.append('"'); 
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if ((this.__flagsMod & 0x80L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("INTERVALO_SEC");
            strColumns.append('"'); 
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if ((this.__flagsMod & 0x100L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ETIQUETA_SEC");
            strColumns.append('"'); 
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if ((this.__flagsMod & 0x200L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ALINEACION_SEC");
            strColumns.append('"'); 
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if ((this.__flagsMod & 0x400L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("SEPARADORES_SEC");
            strColumns.append('"'); 
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if ((this.__flagsMod & 0x800L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_CREACION");
            strColumns.append('"'); 
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if ((this.__flagsMod & 0x1000L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"'); 
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if ((this.__flagsMod & 0x2000L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"'); 
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if ((this.__flagsMod & 0x4000L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PROGRAMA_ACT");
            strColumns.append('"'); 
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if ((this.__flagsMod & 0x10000L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TIPO_INDISPONIBILIDAD");
            strColumns.append('"'); 
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        // OPTIMIST_LOCK is appended unconditionally and last, so even an object with no modified
        // column produces a valid one-column insert.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"'); 
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // The 54 covers the fixed text around the two lists: 43 characters up to the opening
        // parenthesis, 10 for the VALUES part and 1 for the closing parenthesis. It is only a
        // capacity hint.
        StringBuffer strSentence = new StringBuffer(54+strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_CONFIG_TEMPORAL_DIAGRAM(");
        strSentence.append(strColumns).append(") VALUES (");
        strSentence.append(strValues).append(")");

        PreparedStatement ps = null;
        // iIndex tracks the next placeholder and advances with each bound column, so the binding
        // blocks below must test the same bits in the same order as the list-building blocks
        // above.
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());

            if ((this.__flagsMod & 0x01L) != 0) {
                if ((this.__flagsNul & 0x01L) != 0) {
                    // A set null bit wins over the field value, so after setNullIdConfigTemporal
                    // the insert sends SQL NULL rather than the placeholder 0.
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idConfigTemporal);
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x02L) != 0) {
                if ((this.__flagsNul & 0x02L) != 0) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.unidadesPri);
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x04L) != 0) {
                if ((this.__flagsNul & 0x04L) != 0) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.intervaloPri);
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x08L) != 0) {
                if ((this.__flagsNul & 0x08L) != 0) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.etiquetaPri);
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x10L) != 0) {
                if ((this.__flagsNul & 0x10L) != 0) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.alineacionPri);
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x20L) != 0) {
                if ((this.__flagsNul & 0x20L) != 0) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    // The boolean is bound as the integer 1 or 0, not through setBoolean.
                    if (this.separadoresPri) {
                        ps.setInt(iIndex, 1);
                    } else {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x40L) != 0) {
                if ((this.__flagsNul & 0x40L) != 0) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.unidadesSec);
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x80L) != 0) {
                if ((this.__flagsNul & 0x80L) != 0) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.intervaloSec);
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x100L) != 0) {
                if ((this.__flagsNul & 0x100L) != 0) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.etiquetaSec);
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x200L) != 0) {
                if ((this.__flagsNul & 0x200L) != 0) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.alineacionSec);
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x400L) != 0) {
                if ((this.__flagsNul & 0x400L) != 0) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    if (this.separadoresSec) {
                        ps.setInt(iIndex, 1);
                    } else {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x800L) != 0) {
                if ((this.__flagsNul & 0x800L) != 0) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    // The java.sql.Date is rebound as a Timestamp built from the same millisecond
                    // value. The cleared null bit means the field is non-null here, as long as it
                    // was assigned through this class's setters or loadResultSet.
                    ps.setTimestamp(iIndex, new Timestamp(this.fecHorCreacion.getTime()));
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x1000L) != 0) {
                if ((this.__flagsNul & 0x1000L) != 0) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x2000L) != 0) {
                if ((this.__flagsNul & 0x2000L) != 0) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codUsuarioAct);
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x4000L) != 0) {
                if ((this.__flagsNul & 0x4000L) != 0) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.programaAct);
                }
                iIndex++;
            }

            if ((this.__flagsMod & 0x10000L) != 0) {
                if ((this.__flagsNul & 0x10000L) != 0) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.tipoIndisponibilidad);
                }
                iIndex++;
            }

            // The last placeholder is always OPTIMIST_LOCK, written as version 1. The object is
            // set to match before executing, so later update and delete calls look for version 1.
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        // Runs only if executeUpdate returned normally. It also clears the OPTIMIST_LOCK bit
        // raised by setOptimistLock just above.
        this.resetModifiedFlags();
        return true;
    }

    /**
     * Inserts every column through SQL_INSERT_ALL. It ignores the modified bits and takes NULL or
     * the value for each column from __flagsNul alone. A freshly constructed object therefore
     * inserts NULL in every column except OPTIMIST_LOCK, which is always 1.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if ((this.__flagsNul & 0x01L) != 0) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idConfigTemporal);
            }
            iIndex++;

            if ((this.__flagsNul & 0x02L) != 0) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.unidadesPri);
            }
            iIndex++;

            if ((this.__flagsNul & 0x04L) != 0) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.intervaloPri);
            }
            iIndex++;

            if ((this.__flagsNul & 0x08L) != 0) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.etiquetaPri);
            }
            iIndex++;

            if ((this.__flagsNul & 0x10L) != 0) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.alineacionPri);
            }
            iIndex++;

            if ((this.__flagsNul & 0x20L) != 0) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                // Uses the same 1 or 0 mapping as insert, written as a conditional expression.
                ps.setInt(iIndex, this.separadoresPri ? 1 : 0);
            }
            iIndex++;

            if ((this.__flagsNul & 0x40L) != 0) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.unidadesSec);
            }
            iIndex++;

            if ((this.__flagsNul & 0x80L) != 0) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.intervaloSec);
            }
            iIndex++;

            if ((this.__flagsNul & 0x100L) != 0) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.etiquetaSec);
            }
            iIndex++;

            if ((this.__flagsNul & 0x200L) != 0) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.alineacionSec);
            }
            iIndex++;

            if ((this.__flagsNul & 0x400L) != 0) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setInt(iIndex, this.separadoresSec ? 1 : 0);
            }
            iIndex++;

            if ((this.__flagsNul & 0x800L) != 0) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.fecHorCreacion.getTime()));
            }
            iIndex++;

            if ((this.__flagsNul & 0x1000L) != 0) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
            }
            iIndex++;

            if ((this.__flagsNul & 0x2000L) != 0) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codUsuarioAct);
            }
            iIndex++;

            if ((this.__flagsNul & 0x4000L) != 0) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.programaAct);
            }
            iIndex++;

            if ((this.__flagsNul & 0x10000L) != 0) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.tipoIndisponibilidad);
            }
            iIndex++;

            // OPTIMIST_LOCK is the seventeenth placeholder. As in insert, both the stored version
            // and the object become 1.
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);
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
     * Updates only the modified columns of the row with this object's key, provided its
     * OPTIMIST_LOCK still equals the version held here, and advances the version. If no column
     * other than OPTIMIST_LOCK is modified, no statement runs and the method still returns true.
     * GcgcCorruptedRegisterException is thrown when no row matches key and version together; this
     * covers both a missing row and one whose version has moved on.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(323);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Replaced by the next version before binding; the initial 1 is never sent.
        long lNextOptimistLock = 1L;

        // When the key is modified it goes into the SET list, and the WHERE clause also binds the
        // current field. The statement therefore matches only a row that already has the new key
        // value.
        if ((this.__flagsMod & 0x01L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("ID_CONFIG_TEMPORAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if ((this.__flagsMod & 0x02L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("UNIDADES_PRI");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if ((this.__flagsMod & 0x04L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("INTERVALO_PRI");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if ((this.__flagsMod & 0x08L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("ETIQUETA_PRI");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if ((this.__flagsMod & 0x10L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("ALINEACION_PRI");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if ((this.__flagsMod & 0x20L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("SEPARADORES_PRI");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if ((this.__flagsMod & 0x40L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("UNIDADES_SEC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if ((this.__flagsMod & 0x80L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("INTERVALO_SEC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if ((this.__flagsMod & 0x100L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("ETIQUETA_SEC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if ((this.__flagsMod & 0x200L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("ALINEACION_SEC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if ((this.__flagsMod & 0x400L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("SEPARADORES_SEC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if ((this.__flagsMod & 0x800L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_CREACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if ((this.__flagsMod & 0x1000L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if ((this.__flagsMod & 0x2000L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if ((this.__flagsMod & 0x4000L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("PROGRAMA_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if ((this.__flagsMod & 0x10000L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("TIPO_INDISPONIBILIDAD");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // OPTIMIST_LOCK always closes the SET list, so hasColumnToUpdate records only whether some
        // other column was modified.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        // When OPTIMIST_LOCK alone would be in the SET list, the whole statement is skipped, so
        // the version does not advance for an object with no pending changes.
        if (hasColumnToUpdate) {
            // 89 is a capacity hint for the fixed UPDATE and WHERE text, not a length limit.
            StringBuffer strSentence = new StringBuffer(89 + strSet.length());
            strSentence.append("UPDATE CENOPE_CONFIG_TEMPORAL_DIAGRAM SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_CONFIG_TEMPORAL=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if ((this.__flagsMod & 0x01L) != 0) {
                    if ((this.__flagsNul & 0x01L) != 0) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idConfigTemporal);
                    }
                    iIndex++;
                }

                if ((this.__flagsMod & 0x02L) != 0) {
                    if ((this.__flagsNul & 0x02L) != 0) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.unidadesPri);
                    }
                    iIndex++;
                }

                if ((this.__flagsMod & 0x04L) != 0) {
                    if ((this.__flagsNul & 0x04L) != 0) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.intervaloPri);
                    }
                    iIndex++;
                }

                if ((this.__flagsMod & 0x08L) != 0) {
                    if ((this.__flagsNul & 0x08L) != 0) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.etiquetaPri);
                    }
                    iIndex++;
                }

                if ((this.__flagsMod & 0x10L) != 0) {
                    if ((this.__flagsNul & 0x10L) != 0) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.alineacionPri);
                    }
                    iIndex++;
                }

                if ((this.__flagsMod & 0x20L) != 0) {
                    if ((this.__flagsNul & 0x20L) != 0) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (this.separadoresPri) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }

                if ((this.__flagsMod & 0x40L) != 0) {
                    if ((this.__flagsNul & 0x40L) != 0) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.unidadesSec);
                    }
                    iIndex++;
                }

                if ((this.__flagsMod & 0x80L) != 0) {
                    if ((this.__flagsNul & 0x80L) != 0) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.intervaloSec);
                    }
                    iIndex++;
                }

                if ((this.__flagsMod & 0x100L) != 0) {
                    if ((this.__flagsNul & 0x100L) != 0) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.etiquetaSec);
                    }
                    iIndex++;
                }

                if ((this.__flagsMod & 0x200L) != 0) {
                    if ((this.__flagsNul & 0x200L) != 0) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.alineacionSec);
                    }
                    iIndex++;
                }

                if ((this.__flagsMod & 0x400L) != 0) {
                    if ((this.__flagsNul & 0x400L) != 0) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (this.separadoresSec) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }

                if ((this.__flagsMod & 0x800L) != 0) {
                    if ((this.__flagsNul & 0x800L) != 0) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorCreacion.getTime()));
                    }
                    iIndex++;
                }

                if ((this.__flagsMod & 0x1000L) != 0) {
                    if ((this.__flagsNul & 0x1000L) != 0) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
                    }
                    iIndex++;
                }

                if ((this.__flagsMod & 0x2000L) != 0) {
                    if ((this.__flagsNul & 0x2000L) != 0) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codUsuarioAct);
                    }
                    iIndex++;
                }

                if ((this.__flagsMod & 0x4000L) != 0) {
                    if ((this.__flagsNul & 0x4000L) != 0) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.programaAct);
                    }
                    iIndex++;
                }

                if ((this.__flagsMod & 0x10000L) != 0) {
                    if ((this.__flagsNul & 0x10000L) != 0) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.tipoIndisponibilidad);
                    }
                    iIndex++;
                }

                // Versions cycle through 1 to 99. A lock of 5 becomes 6, 98 becomes 99, and 99
                // wraps back to 1. A lock of 0, as left by setNullOptimistLock, becomes 1.
                if (this.optimistLock < 99L) {
                    lNextOptimistLock = this.optimistLock + 1L;
                } else {
                    lNextOptimistLock = 1L;
                }

                // The three trailing placeholders are bound in the order they appear in the
                // statement text: the new version in SET, then the key and the old version in
                // WHERE.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // WHERE uses the field values as they are now, before the version field is
                // advanced below.
                psUpdate.setLong(iIndex, this.idConfigTemporal);
                iIndex++;
                psUpdate.setLong(iIndex, this.optimistLock);

                // Zero affected rows means key and version did not match together. The exception
                // leaves this object's version and modified bits unchanged, because those changes
                // run after the try block.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CONFIG_TEMPORAL_DIAGRAM");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }

            // The object adopts the new version only after a successful execute, so a retry after
            // a failure still sends the old version in WHERE.
            this.setOptimistLock(lNextOptimistLock);
            this.resetModifiedFlags();
        }

        return true;
    }

    /**
     * Deletes the row with this object's key only if its OPTIMIST_LOCK still equals the version
     * held here, and throws GcgcCorruptedRegisterException if no row matched. Field values and
     * null bits are left as they were.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        
        PreparedStatement ps = null;
        int iIndex = 1;
        
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            
            ps.setLong(iIndex, this.idConfigTemporal);
            iIndex++;
            
            ps.setLong(iIndex, this.optimistLock);
            
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CONFIG_TEMPORAL_DIAGRAM");
            }
            
        } finally {
            if (ps!=null) {
                ps.close();
            }
        }
        
        // Marking every column as modified lets the same object be inserted again later with all
        // of its columns.
        this.setModifiedFlags();
        return true;
    }
    
    /**
     * Looks up a row by key and returns a new object loaded from it, or null when no row has that
     * key. Only the first result row is used.
     */
    public static CenopeConfigTemporalDiagram read(Connection _connection, long _idConfigTemporal) throws SQLException {
        CenopeConfigTemporalDiagram refCenopeConfigTemporalDiagram = new CenopeConfigTemporalDiagram();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idConfigTemporal);
        iIndex++;
        
        ResultSet rs = ps.executeQuery();
        
        if (rs.next()) {
            refCenopeConfigTemporalDiagram.loadResultSet(rs);
        } else {
            // A missing row is reported by returning null rather than by an exception, so callers
            // must check the result.
            refCenopeConfigTemporalDiagram = null;
        }
        
        ps.close();
        return refCenopeConfigTemporalDiagram;
    }

    /**
     * Copies the result set's current row into this object, reading each column by name. Each null
     * bit is set from wasNull immediately after its read, because wasNull reports only on the
     * latest getter. The cursor is not moved, so callers must position it first.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idConfigTemporal = _rs.getLong("ID_CONFIG_TEMPORAL");
        __flagsNul = (int) (_rs.wasNull() ? __flagsNul |  0x01L : __flagsNul & 0xFFFFFFFEL);
        unidadesPri = _rs.getString("UNIDADES_PRI");
        __flagsNul = (int) (_rs.wasNull() ? __flagsNul |  0x02L : __flagsNul & 0xFFFFFFFDL);
        intervaloPri = _rs.getLong("INTERVALO_PRI");
        __flagsNul = (int) (_rs.wasNull() ? __flagsNul |  0x04L : __flagsNul & 0xFFFFFFFBL);
        etiquetaPri = _rs.getString("ETIQUETA_PRI");
        __flagsNul = (int) (_rs.wasNull() ? __flagsNul |  0x08L : __flagsNul & 0xFFFFFFF7L);
        alineacionPri = _rs.getString("ALINEACION_PRI");
        __flagsNul = (int) (_rs.wasNull() ? __flagsNul |  0x10L : __flagsNul & 0xFFFFFFEFL);
        // getBoolean maps the 1 and 0 written by this class to true and false.
        separadoresPri = _rs.getBoolean("SEPARADORES_PRI");
        __flagsNul = (int) (_rs.wasNull() ? __flagsNul |  0x20L : __flagsNul & 0xFFFFFFDFL);
        unidadesSec = _rs.getString("UNIDADES_SEC");
        __flagsNul = (int) (_rs.wasNull() ? __flagsNul |  0x40L : __flagsNul & 0xFFFFFFBFL);
        intervaloSec = _rs.getLong("INTERVALO_SEC");
        __flagsNul = (int) (_rs.wasNull() ? __flagsNul |  0x80L : __flagsNul & 0xFFFFFF7FL);
        etiquetaSec = _rs.getString("ETIQUETA_SEC");
        __flagsNul = (int) (_rs.wasNull() ? __flagsNul |  0x100L : __flagsNul & 0xFFFFFEFFL);
        alineacionSec = _rs.getString("ALINEACION_SEC");
        __flagsNul = (int) (_rs.wasNull() ? __flagsNul |  0x200L : __flagsNul & 0xFFFFFDFFL);
        separadoresSec = _rs.getBoolean("SEPARADORES_SEC");
        __flagsNul = (int) (_rs.wasNull() ? __flagsNul |  0x400L : __flagsNul & 0xFFFFFBFFL);
        // When the column is non-null it is read a second time for the copy, so the wasNull check
        // below follows the latest getDate call in both branches.
        if (_rs.getDate("FEC_HOR_CREACION") != null) {
            // A new java.sql.Date is built from the millisecond value rather than keeping the
            // driver's object.
            fecHorCreacion = new Date((_rs.getDate("FEC_HOR_CREACION")).getTime());
        } else {
            fecHorCreacion = null;
        }

        __flagsNul = (int) (_rs.wasNull() ? __flagsNul |  0x800L : __flagsNul & 0xFFFFF7FFL);
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            fecHorAct = new Date((_rs.getDate("FEC_HOR_ACT")).getTime());
        } else {
            fecHorAct = null;
        }

        __flagsNul = (int) (_rs.wasNull() ? __flagsNul |  0x1000L : __flagsNul & 0xFFFFEFFFL);
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        __flagsNul = (int) (_rs.wasNull() ? __flagsNul |  0x2000L : __flagsNul & 0xFFFFDFFFL);
        programaAct = _rs.getString("PROGRAMA_ACT");
        __flagsNul = (int) (_rs.wasNull() ? __flagsNul |  0x4000L : __flagsNul & 0xFFFFBFFFL);
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        __flagsNul = (int) (_rs.wasNull() ? __flagsNul |  0x8000L : __flagsNul & 0xFFFF7FFFL);
        tipoIndisponibilidad = _rs.getLong("TIPO_INDISPONIBILIDAD");
        __flagsNul = (int) (_rs.wasNull() ? __flagsNul |  0x10000L : __flagsNul & 0xFFFEFFFFL);

        // The assignments above bypass the setters and leave any earlier modified bits in place.
        // Clearing them here means update sends only columns set after the load.
        this.resetModifiedFlags();
    }

    /**
     * Returns a Vector with one loaded object per matching row, in the order the database returns
     * them, and an empty Vector when nothing matches. The where and sort arguments are inserted
     * verbatim after WHERE and ORDER BY, so they must be SQL text valid for this table.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_CONFIG_TEMPORAL_DIAGRAM ";
        // A where of null, empty text or only spaces adds no WHERE clause, so every row of the
        // table is returned.
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY " + _sort + " ";
        }

        // The statement and result set are closed after the loop, once every row has been copied
        // into objects.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeConfigTemporalDiagrames = new Vector();

        while (ls_rs.next()) {
            CenopeConfigTemporalDiagram myCenopeConfigTemporalDiagram = new CenopeConfigTemporalDiagram();
            myCenopeConfigTemporalDiagram.loadResultSet(ls_rs);
            myCenopeConfigTemporalDiagrames.addElement(myCenopeConfigTemporalDiagram);
        }

        ls_rs.close();
        myStatement.close();
        return myCenopeConfigTemporalDiagrames;
    }

    /**
     * Runs the same query as search but returns rows one at a time through SQLIterator. The
     * statement stays open and belongs to the iterator, so the caller must call close on it to
     * release both the result set and the statement.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_CONFIG_TEMPORAL_DIAGRAM ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The statement passes to the iterator, which reaches it again through rs.getStatement in
        // close.
        ISQLIterator itCenopeConfigTemporalDiagrames = new SQLIterator(ls_rs);
        return itCenopeConfigTemporalDiagrames;
    }

    /**
     * Counts matching rows; the where text is handled as in search.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CONFIG_TEMPORAL_DIAGRAM ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) returns exactly one row even when nothing matches, so next always lands on a
        // row and the result is 0 for no matches.
        ls_rs.next();

        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Builds SELECT SUM of the named column, filtered by the raw where text. When no row matches,
     * SUM yields SQL NULL and getDouble reports it as 0.0, so an empty match and a true zero sum
     * both return 0.0.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" +_columnName + ") AS SUMATORY FROM CENOPE_CONFIG_TEMPORAL_DIAGRAM ";
        if ((_where != null) && (_where.trim().length() > 0)) {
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
     * Applies the given aggregate name (MAX or MIN from the public wrappers) to the named column,
     * then converts the result: BigDecimal becomes Double and Timestamp becomes java.sql.Date.
     * Other types are returned as the driver gives them. null comes back when there is no row or
     * the aggregate is SQL NULL.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
        throws SQLException
    {
        
        // The function name and column are placed into the SQL text as given. For example, MAX
        // with INTERVALO_PRI produces SELECT MAX(INTERVALO_PRI) AS CALCULATION from this table.
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CONFIG_TEMPORAL_DIAGRAM ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;

        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) {
                // For example, a driver BigDecimal of 12.5 comes back as the Double 12.5.
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            } else if (obj_result instanceof Timestamp) {
                obj_result = new Date(((Timestamp) obj_result).getTime());
            }
        }
        
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Returns the largest value of a column, named as raw SQL text, over the rows matching the
     * where text. See functionByCriteria for the result type.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Works like maxByCriteria with MIN. If the matching rows hold no non-null value in the
     * column, the result is null.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Assigns a new key from the sequence named CENOPE_SEQ_CONFIG_TEMPORAL through the default
     * generator of SequenceGeneratorManager, passing this class's name and the given connection.
     * The key goes through setIdConfigTemporal, so it is marked modified and non-null and is sent
     * by the next insert.
     */
    public void newId(Connection _connection) throws SQLException {
        this.setIdConfigTemporal(SequenceGeneratorManager.getInstance()
                                        .getDefaultGenerator().getSequence("CENOPE_SEQ_CONFIG_TEMPORAL",
                                                                           this.getClass().getName(), _connection));
    }

    /**
     * Works like newId(Connection) but borrows a connection from the shared Pool. The finally
     * block hands it back even if the sequence call throws.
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
     * Wraps an open result set and reads one row ahead. ne records whether a row is waiting under
     * the cursor, which lets hasNext answer without touching the database.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        /**
         * Moves to the first row at once, so a failing first fetch throws from the constructor,
         * and an empty result makes hasNext false from the start.
         */
        public SQLIterator(ResultSet _rs) throws SQLException {
            this.rs = _rs;
            ne = this.rs.next();
        }

        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Loads the waiting row into a new object before moving the cursor, because loadResultSet
         * reads whatever row the cursor is on. Calling it after the last row throws
         * NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (this.hasNext()) {
                CenopeConfigTemporalDiagram myCenopeConfigTemporalDiagram = new CenopeConfigTemporalDiagram();
                myCenopeConfigTemporalDiagram.loadResultSet(this.rs);
                ne = this.rs.next();
                return myCenopeConfigTemporalDiagram;
            } else {
                throw new NoSuchElementException();
            }
        }

        /**
         * Closes the result set and then the statement taken from it. searchIterator leaves both
         * open for this method, so skipping close leaves them open.
         */
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
} //class
