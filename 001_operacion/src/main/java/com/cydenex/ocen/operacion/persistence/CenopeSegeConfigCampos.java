/*
 * Maps one row of table CENOPE_SEGE_CONFIG_CAMPOS to an object and runs the JDBC statements that
 * insert, update, delete, read and search such rows. Two 16-bit masks drive the whole class. Each
 * of the thirteen columns owns one bit: one mask records which values are SQL NULL, and the other
 * records which values were assigned since the last load or write. Setters and loadResultSet fill
 * the masks, and insert and update read them to choose the columns in the generated SQL and
 * whether to bind a value or NULL. OPTIMIST_LOCK is kept apart as a row version that update checks
 * and advances and delete checks. Static helpers build SELECT, COUNT, SUM, MAX and MIN queries
 * from WHERE and ORDER BY text supplied by the caller.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.persistence.ISQLIterator;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;

/**
 * Instances start with every column NULL and nothing modified. A caller fills them with setters or
 * loadResultSet, then calls one write method with a connection it supplies. None of the methods
 * here commit or close that connection.
 */
public class CenopeSegeConfigCampos
{
    /**
     * Primary key, matched by read and by the WHERE clauses of update and delete. It holds 0 while
     * its null bit 0x1 is set.
     */
    private long idSegeConfigCampos;
    private String codUsuarioAct;
    private Date fecHorAct;
    /**
     * Row version copied from OPTIMIST_LOCK, null bit 0x8. insert and insertAll always write 1,
     * update writes the next value in the range 1 to 99, and delete matches the current value.
     */
    private long optimistLock;
    private String codNodoAsociado;
    private long numMinTpoPlanif;
    private double rampaMaxSubir;
    private double rampaMaxBajar;
    private double rampaMaxPeriodoSubir;
    private double rampaMaxPeriodoBajar;
    private long numMinTpoPeriodo;
    private long numHorTipoPlanif;
    /**
     * Stored in the database as 1 or 0 under null bit 0x1000.
     */
    private boolean indMinTecnico;
    /**
     * One bit per column in declaration order, from 0x1 (idSegeConfigCampos) to 0x1000
     * (indMinTecnico), with the three high bits unused. A set bit in __flagsNul means the column
     * is NULL and its field holds a placeholder. A set bit in __flagsMod means the column was
     * assigned since the last load, insert or update, so it belongs in the next generated INSERT
     * or UPDATE.
     */
    private short __flagsNul, __flagsMod;

    /**
     * Returns 0 both for a stored zero and for NULL; isNullIdSegeConfigCampos tells the two apart.
     */
    public long getIdSegeConfigCampos()
    {
        return idSegeConfigCampos;
    }
    /**
     * Marks the id modified and clears its null bit. Starting from the constructor values 0xffff
     * and 0, this leaves __flagsNul at 0xfffe and __flagsMod at 0x0001.
     */
    public void setIdSegeConfigCampos(long _idSegeConfigCampos)
    {
        idSegeConfigCampos = _idSegeConfigCampos;
        // The long literal widens the operation, and the compound assignment narrows the result
        // back to short, keeping the low 16 bits.
        __flagsMod |= 0x1L;
        __flagsNul &= 0xfffe;
    }
    /**
     * Stores 0 only as a placeholder and marks the column both NULL and modified, so the next
     * insert or update writes an explicit NULL instead of skipping the column.
     */
    public void setNullIdSegeConfigCampos()
    {
        idSegeConfigCampos = 0l;
        __flagsMod |= 0x1L;
        __flagsNul |= 0x1L;
    }
    /**
     * Sums the column over the rows matching _where through sumByCriteria; every numeric column
     * below has the same kind of helper.
     */
    public static double sumIdSegeConfigCampos(java.sql.Connection _connection, java.lang.String _where) throws java.sql.SQLException
    {
        return sumByCriteria(_connection, _where, "ID_SEGE_CONFIG_CAMPOS");
    }
    public boolean isNullIdSegeConfigCampos()
    {
        return ((__flagsNul & 0x1L) != 0);
    }

    /**
     * Turns both a Java null and the literal text null into an empty string, so this getter never
     * returns null; isNullCodUsuarioAct reports the real NULL state.
     */
    public String getCodUsuarioAct()
    {
        if(codUsuarioAct == null)
            return "";
        if(codUsuarioAct.equals("null"))
            return "";
        return codUsuarioAct;
    }
    /**
     * Unlike the primitive setters, a null argument sets the null bit instead of clearing it, so
     * setCodUsuarioAct(null) acts like setNullCodUsuarioAct.
     */
    public void setCodUsuarioAct(String _codUsuarioAct)
    {
        codUsuarioAct = _codUsuarioAct;
        __flagsMod |= 0x2L;
        // Example: with __flagsNul at 0x0002 and a non-null argument, 0x0002 & 0xfffd gives
        // 0x0000. The explicit cast is needed because the conditional yields a long.
        __flagsNul = (short) (codUsuarioAct== null ? __flagsNul | 0x2L : __flagsNul & 0xfffd);
    }
    public void setNullCodUsuarioAct()
    {
        codUsuarioAct = null;
        __flagsMod |= 0x2L;
        __flagsNul |= 0x2L;
    }
    public boolean isNullCodUsuarioAct()
    {
        return ((__flagsNul & 0x2L) != 0);
    }

    public Date getFecHorAct()
    {
        return fecHorAct;
    }
    /**
     * Passes the date through SQLLanguageHelper.simpleDateWithoutTime before storing it, while
     * setFecHorActExtended below stores the argument unchanged. A null result marks the column
     * NULL.
     */
    public void setFecHorAct(Date _fecHorAct)
    {
        fecHorAct = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        __flagsMod |= 0x4L;
        __flagsNul = (short) (fecHorAct== null ? __flagsNul | 0x4L : __flagsNul & 0xfffb);
    }
    /**
     * Keeps the given Date reference itself, so later changes to that object show up in this
     * field; copy uses this variant.
     */
    public void setFecHorActExtended(Date _fecHorAct)
    {
        fecHorAct = _fecHorAct;
        __flagsMod |= 0x4L;
        __flagsNul = (short) (fecHorAct== null ? __flagsNul | 0x4L : __flagsNul & 0xfffb);
    }
    public void setNullFecHorAct()
    {
        fecHorAct = null;
        __flagsMod |= 0x4L;
        __flagsNul |= 0x4L;
    }
    public boolean isNullFecHorAct()
    {
        return ((__flagsNul & 0x4L) != 0);
    }

    public long getOptimistLock()
    {
        return optimistLock;
    }
    /**
     * insert, insertAll and update call this after binding the new version, so the in-memory lock
     * follows the stored row. It also sets modified bit 0x8, which insert and update never use to
     * pick columns.
     */
    public void setOptimistLock(long _optimistLock)
    {
        optimistLock = _optimistLock;
        __flagsMod |= 0x8L;
        __flagsNul &= 0xfff7;
    }
    public void setNullOptimistLock()
    {
        optimistLock = 0l;
        __flagsMod |= 0x8L;
        __flagsNul |= 0x8L;
    }
    public static double sumOptimistLock(java.sql.Connection _connection, java.lang.String _where) throws java.sql.SQLException
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }
    public boolean isNullOptimistLock()
    {
        return ((__flagsNul & 0x8L) != 0);
    }

    /**
     * Same empty-string mapping as getCodUsuarioAct.
     */
    public String getCodNodoAsociado()
    {
        if(codNodoAsociado == null)
            return "";
        if(codNodoAsociado.equals("null"))
            return "";
        return codNodoAsociado;
    }
    /**
     * A null argument marks the column NULL, as in setCodUsuarioAct.
     */
    public void setCodNodoAsociado(String _codNodoAsociado)
    {
        codNodoAsociado = _codNodoAsociado;
        __flagsMod |= 0x10L;
        __flagsNul = (short) (codNodoAsociado== null ? __flagsNul | 0x10L : __flagsNul & 0xffef);
    }
    public void setNullCodNodoAsociado()
    {
        codNodoAsociado = null;
        __flagsMod |= 0x10L;
        __flagsNul |= 0x10L;
    }
    public boolean isNullCodNodoAsociado()
    {
        return ((__flagsNul & 0x10L) != 0);
    }

    public long getNumMinTpoPlanif()
    {
        return numMinTpoPlanif;
    }
    /**
     * Like every primitive setter, any value, 0 included, clears the null bit; only
     * setNullNumMinTpoPlanif makes the column NULL.
     */
    public void setNumMinTpoPlanif(long _numMinTpoPlanif)
    {
        numMinTpoPlanif = _numMinTpoPlanif;
        __flagsMod |= 0x20L;
        __flagsNul &= 0xffdf;
    }
    public void setNullNumMinTpoPlanif()
    {
        numMinTpoPlanif = 0l;
        __flagsMod |= 0x20L;
        __flagsNul |= 0x20L;
    }
    public static double sumNumMinTpoPlanif(java.sql.Connection _connection, java.lang.String _where) throws java.sql.SQLException
    {
        return sumByCriteria(_connection, _where, "NUM_MIN_TPO_PLANIF");
    }
    public boolean isNullNumMinTpoPlanif()
    {
        return ((__flagsNul & 0x20L) != 0);
    }

    public double getRampaMaxSubir()
    {
        return rampaMaxSubir;
    }
    /**
     * The write methods bind this with setDouble, and bind a NULL typed as Types.DOUBLE.
     */
    public void setRampaMaxSubir(double _rampaMaxSubir)
    {
        rampaMaxSubir = _rampaMaxSubir;
        __flagsMod |= 0x40L;
        __flagsNul &= 0xffbf;
    }
    public void setNullRampaMaxSubir()
    {
        rampaMaxSubir = 0.0;
        __flagsMod |= 0x40L;
        __flagsNul |= 0x40L;
    }
    public static double sumRampaMaxSubir(java.sql.Connection _connection, java.lang.String _where) throws java.sql.SQLException
    {
        return sumByCriteria(_connection, _where, "RAMPA_MAX_SUBIR");
    }
    public boolean isNullRampaMaxSubir()
    {
        return ((__flagsNul & 0x40L) != 0);
    }

    public double getRampaMaxBajar()
    {
        return rampaMaxBajar;
    }
    public void setRampaMaxBajar(double _rampaMaxBajar)
    {
        rampaMaxBajar = _rampaMaxBajar;
        __flagsMod |= 0x80L;
        __flagsNul &= 0xff7f;
    }
    public void setNullRampaMaxBajar()
    {
        rampaMaxBajar = 0.0;
        __flagsMod |= 0x80L;
        __flagsNul |= 0x80L;
    }
    public static double sumRampaMaxBajar(java.sql.Connection _connection, java.lang.String _where) throws java.sql.SQLException
    {
        return sumByCriteria(_connection, _where, "RAMPA_MAX_BAJAR");
    }
    public boolean isNullRampaMaxBajar()
    {
        return ((__flagsNul & 0x80L) != 0);
    }

    public double getRampaMaxPeriodoSubir()
    {
        return rampaMaxPeriodoSubir;
    }
    public void setRampaMaxPeriodoSubir(double _rampaMaxPeriodoSubir)
    {
        rampaMaxPeriodoSubir = _rampaMaxPeriodoSubir;
        __flagsMod |= 0x100L;
        __flagsNul &= 0xfeff;
    }
    public void setNullRampaMaxPeriodoSubir()
    {
        rampaMaxPeriodoSubir = 0.0;
        __flagsMod |= 0x100L;
        __flagsNul |= 0x100L;
    }
    public static double sumRampaMaxPeriodoSubir(java.sql.Connection _connection, java.lang.String _where) throws java.sql.SQLException
    {
        return sumByCriteria(_connection, _where, "RAMPA_MAX_PERIODO_SUBIR");
    }
    public boolean isNullRampaMaxPeriodoSubir()
    {
        return ((__flagsNul & 0x100L) != 0);
    }

    public double getRampaMaxPeriodoBajar()
    {
        return rampaMaxPeriodoBajar;
    }
    public void setRampaMaxPeriodoBajar(double _rampaMaxPeriodoBajar)
    {
        rampaMaxPeriodoBajar = _rampaMaxPeriodoBajar;
        __flagsMod |= 0x200L;
        __flagsNul &= 0xfdff;
    }
    public void setNullRampaMaxPeriodoBajar()
    {
        rampaMaxPeriodoBajar = 0.0;
        __flagsMod |= 0x200L;
        __flagsNul |= 0x200L;
    }
    public static double sumRampaMaxPeriodoBajar(java.sql.Connection _connection, java.lang.String _where) throws java.sql.SQLException
    {
        return sumByCriteria(_connection, _where, "RAMPA_MAX_PERIODO_BAJAR");
    }
    public boolean isNullRampaMaxPeriodoBajar()
    {
        return ((__flagsNul & 0x200L) != 0);
    }

    public long getNumMinTpoPeriodo()
    {
        return numMinTpoPeriodo;
    }
    /**
     * Bound with setLong, and as a NULL typed NUMERIC when its null bit 0x400 is set.
     */
    public void setNumMinTpoPeriodo(long _numMinTpoPeriodo)
    {
        numMinTpoPeriodo = _numMinTpoPeriodo;
        __flagsMod |= 0x400L;
        __flagsNul &= 0xfbff;
    }
    public void setNullNumMinTpoPeriodo()
    {
        numMinTpoPeriodo = 0l;
        __flagsMod |= 0x400L;
        __flagsNul |= 0x400L;
    }
    public static double sumNumMinTpoPeriodo(java.sql.Connection _connection, java.lang.String _where) throws java.sql.SQLException
    {
        return sumByCriteria(_connection, _where, "NUM_MIN_TPO_PERIODO");
    }
    public boolean isNullNumMinTpoPeriodo()
    {
        return ((__flagsNul & 0x400L) != 0);
    }

    public long getNumHorTipoPlanif()
    {
        return numHorTipoPlanif;
    }
    public void setNumHorTipoPlanif(long _numHorTipoPlanif)
    {
        numHorTipoPlanif = _numHorTipoPlanif;
        __flagsMod |= 0x800L;
        __flagsNul &= 0xf7ff;
    }
    public void setNullNumHorTipoPlanif()
    {
        numHorTipoPlanif = 0l;
        __flagsMod |= 0x800L;
        __flagsNul |= 0x800L;
    }
    public static double sumNumHorTipoPlanif(java.sql.Connection _connection, java.lang.String _where) throws java.sql.SQLException
    {
        return sumByCriteria(_connection, _where, "NUM_HOR_TIPO_PLANIF");
    }
    public boolean isNullNumHorTipoPlanif()
    {
        return ((__flagsNul & 0x800L) != 0);
    }

    /**
     * Returns false both for a stored 0 and for NULL; check isNullIndMinTecnico to distinguish
     * them.
     */
    public boolean getIndMinTecnico()
    {
        return indMinTecnico;
    }
    public void setIndMinTecnico(boolean _indMinTecnico)
    {
        indMinTecnico = _indMinTecnico;
        __flagsMod |= 0x1000L;
        __flagsNul &= 0xefff;
    }
    public void setNullIndMinTecnico()
    {
        indMinTecnico = false;
        __flagsMod |= 0x1000L;
        __flagsNul |= 0x1000L;
    }
    /**
     * The write methods store this flag as 1 or 0, so over rows written that way the sum equals
     * how many of them hold 1.
     */
    public static double sumIndMinTecnico(java.sql.Connection _connection, java.lang.String _where) throws java.sql.SQLException
    {
        return sumByCriteria(_connection, _where, "IND_MIN_TECNICO");
    }
    public boolean isNullIndMinTecnico()
    {
        return ((__flagsNul & 0x1000L) != 0);
    }

    /**
     * Sets all sixteen null bits and clears every modified bit. A fresh object therefore reads as
     * all NULL, and an immediate insert names only OPTIMIST_LOCK.
     */
    public CenopeSegeConfigCampos()
    {
        super();
        // 0xffff is cast because the int 65535 does not fit a short; the stored value is -1, all
        // bits set.
        __flagsNul = (short) 0xffff;
        __flagsMod = 0;
    }

    /**
     * Builds a separate object by routing each column through its setter or setNull method. Every
     * column of the copy is therefore marked modified, whatever the source's __flagsMod holds, and
     * an insert of the copy names all thirteen columns.
     */
    public CenopeSegeConfigCampos copy()
    {
        CenopeSegeConfigCampos newObj;
        newObj = new CenopeSegeConfigCampos();
        if( (__flagsNul & 0x1L) != 0)
            newObj.setNullIdSegeConfigCampos();
        else
            newObj.setIdSegeConfigCampos(getIdSegeConfigCampos());
        // The value comes through getCodUsuarioAct, so a non-null stored text null reaches the
        // copy as an empty string.
        if( (__flagsNul & 0x2L) != 0)
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        // setFecHorActExtended keeps the value as is, so both objects then refer to the same Date
        // instance.
        if( (__flagsNul & 0x4L) != 0)
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorActExtended(getFecHorAct());
        // The copy receives the source's lock value, so update or delete on the copy matches the
        // same row version.
        if( (__flagsNul & 0x8L) != 0)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(getOptimistLock());
        if( (__flagsNul & 0x10L) != 0)
            newObj.setNullCodNodoAsociado();
        else
            newObj.setCodNodoAsociado(getCodNodoAsociado());
        if( (__flagsNul & 0x20L) != 0)
            newObj.setNullNumMinTpoPlanif();
        else
            newObj.setNumMinTpoPlanif(getNumMinTpoPlanif());
        if( (__flagsNul & 0x40L) != 0)
            newObj.setNullRampaMaxSubir();
        else
            newObj.setRampaMaxSubir(getRampaMaxSubir());
        if( (__flagsNul & 0x80L) != 0)
            newObj.setNullRampaMaxBajar();
        else
            newObj.setRampaMaxBajar(getRampaMaxBajar());
        if( (__flagsNul & 0x100L) != 0)
            newObj.setNullRampaMaxPeriodoSubir();
        else
            newObj.setRampaMaxPeriodoSubir(getRampaMaxPeriodoSubir());
        if( (__flagsNul & 0x200L) != 0)
            newObj.setNullRampaMaxPeriodoBajar();
        else
            newObj.setRampaMaxPeriodoBajar(getRampaMaxPeriodoBajar());
        if( (__flagsNul & 0x400L) != 0)
            newObj.setNullNumMinTpoPeriodo();
        else
            newObj.setNumMinTpoPeriodo(getNumMinTpoPeriodo());
        if( (__flagsNul & 0x800L) != 0)
            newObj.setNullNumHorTipoPlanif();
        else
            newObj.setNumHorTipoPlanif(getNumHorTipoPlanif());
        if( (__flagsNul & 0x1000L) != 0)
            newObj.setNullIndMinTecnico();
        else
            newObj.setIndMinTecnico(getIndMinTecnico());
        return newObj;
    }

    /**
     * Clears the thirteen column bits one mask at a time and leaves __flagsNul alone. It runs
     * after a successful insert, insertAll or update and at the end of loadResultSet, after which
     * the object counts as matching its row.
     */
    protected void resetModifiedFlags()
    {
        __flagsMod &= 0xfffe;
        __flagsMod &= 0xfffd;
        __flagsMod &= 0xfffb;
        __flagsMod &= 0xfff7;
        __flagsMod &= 0xffef;
        __flagsMod &= 0xffdf;
        __flagsMod &= 0xffbf;
        __flagsMod &= 0xff7f;
        __flagsMod &= 0xfeff;
        __flagsMod &= 0xfdff;
        __flagsMod &= 0xfbff;
        __flagsMod &= 0xf7ff;
        __flagsMod &= 0xefff;
    }

    /**
     * Sets all thirteen modified bits; delete calls it so the object can be inserted again with
     * every column.
     */
    protected void setModifiedFlags()
    {
        __flagsMod |= 0x1L;
        __flagsMod |= 0x2L;
        __flagsMod |= 0x4L;
        __flagsMod |= 0x8L;
        __flagsMod |= 0x10L;
        __flagsMod |= 0x20L;
        __flagsMod |= 0x40L;
        __flagsMod |= 0x80L;
        __flagsMod |= 0x100L;
        __flagsMod |= 0x200L;
        __flagsMod |= 0x400L;
        __flagsMod |= 0x800L;
        __flagsMod |= 0x1000L;
    }

    /**
     * Column order differs from field order because OPTIMIST_LOCK comes last; insertAll binds its
     * thirteen parameters in exactly this order.
     */
    private final static java.lang.String SQL_INSERT_ALL = "INSERT INTO CENOPE_SEGE_CONFIG_CAMPOS(ID_SEGE_CONFIG_CAMPOS,COD_USUARIO_ACT,FEC_HOR_ACT,COD_NODO_ASOCIADO,NUM_MIN_TPO_PLANIF,RAMPA_MAX_SUBIR,RAMPA_MAX_BAJAR,RAMPA_MAX_PERIODO_SUBIR,RAMPA_MAX_PERIODO_BAJAR,NUM_MIN_TPO_PERIODO,NUM_HOR_TIPO_PLANIF,IND_MIN_TECNICO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Builds a column list and a matching placeholder list from the modified bits. Only assigned
     * columns are named, and unassigned ones are left to the table's defaults. OPTIMIST_LOCK is
     * always added last with value 1. Returns true or throws SQLException; the affected row count
     * is not checked.
     */
    public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException
    {
        java.lang.StringBuffer strColumns;
        java.lang.StringBuffer strValues;
        java.lang.StringBuffer strSentence;
        char cFirstTime;
        java.sql.PreparedStatement ps;
        int iIndex;
        strColumns = new java.lang.StringBuffer(263);
        strValues = new java.lang.StringBuffer(39);
        // cFirstTime starts as a space and becomes a comma after the first entry, so separators
        // fall only between entries. Example: with only the id and COD_NODO_ASOCIADO modified, the
        // lists end as "ID_SEGE_CONFIG_CAMPOS","COD_NODO_ASOCIADO","OPTIMIST_LOCK" and ?,?,? each
        // after a leading space.
        cFirstTime = ' ';
        // Names are wrapped in double quotes here, which standard SQL treats as case-sensitive
        // identifiers; update and the fixed SQL strings leave them unquoted.
        if ((__flagsMod & 0x1L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SEGE_CONFIG_CAMPOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if ((__flagsMod & 0x2L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if ((__flagsMod & 0x4L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        // Bit 0x8 is not checked, because OPTIMIST_LOCK is appended unconditionally after these
        // checks.
        if ((__flagsMod & 0x10L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_NODO_ASOCIADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if ((__flagsMod & 0x20L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NUM_MIN_TPO_PLANIF");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if ((__flagsMod & 0x40L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("RAMPA_MAX_SUBIR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if ((__flagsMod & 0x80L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("RAMPA_MAX_BAJAR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if ((__flagsMod & 0x100L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("RAMPA_MAX_PERIODO_SUBIR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if ((__flagsMod & 0x200L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("RAMPA_MAX_PERIODO_BAJAR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if ((__flagsMod & 0x400L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NUM_MIN_TPO_PERIODO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if ((__flagsMod & 0x800L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NUM_HOR_TIPO_PLANIF");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if ((__flagsMod & 0x1000L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_MIN_TECNICO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        // Appended even when nothing else is modified, so the statement always names at least one
        // column.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime=',';
        // 49 is exactly the length of the fixed text placed around the two lists, so the buffer
        // never needs to grow.
        strSentence = new java.lang.StringBuffer(49+strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENOPE_SEGE_CONFIG_CAMPOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        ps = null;
        // Parameters are bound in the same bit order that built the column list. A change to one
        // sequence must be mirrored in the other, or values shift into the wrong columns.
        iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if ((__flagsMod & 0x1L) != 0) {
                if( (__flagsNul & 0x1L) != 0)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idSegeConfigCampos);
                iIndex++;
            }
            if ((__flagsMod & 0x2L) != 0) {
                if( (__flagsNul & 0x2L) != 0)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, codUsuarioAct);
                iIndex++;
            }
            if ((__flagsMod & 0x4L) != 0) {
                // A non-null date is bound as a Timestamp built from its milliseconds, so any time
                // part the Date carries reaches the database. A NULL is typed DATE.
                if( (__flagsNul & 0x4L) != 0)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                iIndex++;
            }
            if ((__flagsMod & 0x10L) != 0) {
                if( (__flagsNul & 0x10L) != 0)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, codNodoAsociado);
                iIndex++;
            }
            if ((__flagsMod & 0x20L) != 0) {
                if( (__flagsNul & 0x20L) != 0)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, numMinTpoPlanif);
                iIndex++;
            }
            if ((__flagsMod & 0x40L) != 0) {
                if( (__flagsNul & 0x40L) != 0)
                    ps.setNull(iIndex, java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex, rampaMaxSubir);
                iIndex++;
            }
            if ((__flagsMod & 0x80L) != 0) {
                if( (__flagsNul & 0x80L) != 0)
                    ps.setNull(iIndex, java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex, rampaMaxBajar);
                iIndex++;
            }
            if ((__flagsMod & 0x100L) != 0) {
                if( (__flagsNul & 0x100L) != 0)
                    ps.setNull(iIndex, java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex, rampaMaxPeriodoSubir);
                iIndex++;
            }
            if ((__flagsMod & 0x200L) != 0) {
                if( (__flagsNul & 0x200L) != 0)
                    ps.setNull(iIndex, java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex, rampaMaxPeriodoBajar);
                iIndex++;
            }
            if ((__flagsMod & 0x400L) != 0) {
                if( (__flagsNul & 0x400L) != 0)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, numMinTpoPeriodo);
                iIndex++;
            }
            if ((__flagsMod & 0x800L) != 0) {
                if( (__flagsNul & 0x800L) != 0)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, numHorTipoPlanif);
                iIndex++;
            }
            if ((__flagsMod & 0x1000L) != 0) {
                // The boolean is written as integer 1 or 0, and a NULL is typed NUMERIC.
                if( (__flagsNul & 0x1000L) != 0)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    if(indMinTecnico)
                        ps.setInt(iIndex, 1);
                    else
                        ps.setInt(iIndex, 0);
                iIndex++;
            }
            // The last placeholder is always OPTIMIST_LOCK, set to 1 for a new row.
            ps.setLong(iIndex, 1);
            // Runs before executeUpdate, so if the statement fails the field is already 1 and the
            // modified bits, now including 0x8, stay set.
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null)
                ps.close();
        }
        // Reached only when executeUpdate returned normally.
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes all thirteen columns with the fixed SQL_INSERT_ALL, whatever the modified bits say;
     * only the null bits choose between a value and NULL. Columns never assigned therefore go in
     * as NULL rather than taking table defaults.
     */
    public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException
    {
        java.sql.PreparedStatement ps;
        int iIndex;
        ps = null;
        iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            // Bindings follow SQL_INSERT_ALL: the twelve data columns in field order without the
            // lock, then OPTIMIST_LOCK as parameter 13.
            if( (__flagsNul & 0x1L) != 0)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idSegeConfigCampos);
            iIndex++;
            if( (__flagsNul & 0x2L) != 0)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, codUsuarioAct);
            iIndex++;
            if( (__flagsNul & 0x4L) != 0)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            iIndex++;
            if( (__flagsNul & 0x10L) != 0)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, codNodoAsociado);
            iIndex++;
            if( (__flagsNul & 0x20L) != 0)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, numMinTpoPlanif);
            iIndex++;
            if( (__flagsNul & 0x40L) != 0)
                ps.setNull(iIndex, java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex, rampaMaxSubir);
            iIndex++;
            if( (__flagsNul & 0x80L) != 0)
                ps.setNull(iIndex, java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex, rampaMaxBajar);
            iIndex++;
            if( (__flagsNul & 0x100L) != 0)
                ps.setNull(iIndex, java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex, rampaMaxPeriodoSubir);
            iIndex++;
            if( (__flagsNul & 0x200L) != 0)
                ps.setNull(iIndex, java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex, rampaMaxPeriodoBajar);
            iIndex++;
            if( (__flagsNul & 0x400L) != 0)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, numMinTpoPeriodo);
            iIndex++;
            if( (__flagsNul & 0x800L) != 0)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, numHorTipoPlanif);
            iIndex++;
            if( (__flagsNul & 0x1000L) != 0)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setInt(iIndex, indMinTecnico?1:0);
            iIndex++;
            // Parameter 13 is OPTIMIST_LOCK, always 1 for a new row.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null)
                ps.close();
        }
        // Modified bits are cleared only after the statement succeeded, as in insert.
        resetModifiedFlags();
        return true;
    }

    /**
     * Builds an UPDATE whose SET list holds the modified columns plus OPTIMIST_LOCK, and whose
     * WHERE matches both the id and the lock held in memory. A row that has had its lock advanced
     * since it was loaded matches nothing and raises GcgcCorruptedRegisterException. When no
     * column is modified, no statement runs and the method still returns true.
     */
    public boolean update(java.sql.Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException
    {
        java.lang.StringBuffer strSet;
        char cFirstTime;
        // Stays false unless some column other than OPTIMIST_LOCK is modified, so the lock alone
        // never triggers a statement.
        boolean hasColumnToUpdate;
        long lNextOptimistLock;
        hasColumnToUpdate = false;
        lNextOptimistLock = 1;
        strSet = new java.lang.StringBuffer(289);
        cFirstTime = ' ';
        if ((__flagsMod & 0x1L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("ID_SEGE_CONFIG_CAMPOS");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x2L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x4L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x10L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("COD_NODO_ASOCIADO");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x20L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("NUM_MIN_TPO_PLANIF");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x40L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("RAMPA_MAX_SUBIR");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x80L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("RAMPA_MAX_BAJAR");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x100L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("RAMPA_MAX_PERIODO_SUBIR");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x200L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("RAMPA_MAX_PERIODO_BAJAR");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x400L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("NUM_MIN_TPO_PERIODO");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x800L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("NUM_HOR_TIPO_PLANIF");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x1000L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("IND_MIN_TECNICO");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate = true;
        }
        // OPTIMIST_LOCK is always the last SET entry, preceded by a comma when other columns come
        // before it.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        if (hasColumnToUpdate) {
            // 87 is exactly the length of the fixed UPDATE prefix plus the WHERE suffix.
            java.lang.StringBuffer strSentence = new java.lang.StringBuffer(87+strSet.length());
            strSentence.append("UPDATE CENOPE_SEGE_CONFIG_CAMPOS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_SEGE_CONFIG_CAMPOS=? AND OPTIMIST_LOCK=?");
            java.sql.PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                // Bind order mirrors the SET list. The three final parameters are the new lock,
                // the id and the current lock.
                if ((__flagsMod & 0x1L) != 0) {
                    if( (__flagsNul & 0x1L) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idSegeConfigCampos);
                    iIndex++;
                }
                if ((__flagsMod & 0x2L) != 0) {
                    if( (__flagsNul & 0x2L) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codUsuarioAct);
                    iIndex++;
                }
                if ((__flagsMod & 0x4L) != 0) {
                    if( (__flagsNul & 0x4L) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                    iIndex++;
                }
                if ((__flagsMod & 0x10L) != 0) {
                    if( (__flagsNul & 0x10L) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codNodoAsociado);
                    iIndex++;
                }
                if ((__flagsMod & 0x20L) != 0) {
                    if( (__flagsNul & 0x20L) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, numMinTpoPlanif);
                    iIndex++;
                }
                if ((__flagsMod & 0x40L) != 0) {
                    if( (__flagsNul & 0x40L) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
                    else
                        psUpdate.setDouble(iIndex, rampaMaxSubir);
                    iIndex++;
                }
                if ((__flagsMod & 0x80L) != 0) {
                    if( (__flagsNul & 0x80L) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
                    else
                        psUpdate.setDouble(iIndex, rampaMaxBajar);
                    iIndex++;
                }
                if ((__flagsMod & 0x100L) != 0) {
                    if( (__flagsNul & 0x100L) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
                    else
                        psUpdate.setDouble(iIndex, rampaMaxPeriodoSubir);
                    iIndex++;
                }
                if ((__flagsMod & 0x200L) != 0) {
                    if( (__flagsNul & 0x200L) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
                    else
                        psUpdate.setDouble(iIndex, rampaMaxPeriodoBajar);
                    iIndex++;
                }
                if ((__flagsMod & 0x400L) != 0) {
                    if( (__flagsNul & 0x400L) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, numMinTpoPeriodo);
                    iIndex++;
                }
                if ((__flagsMod & 0x800L) != 0) {
                    if( (__flagsNul & 0x800L) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, numHorTipoPlanif);
                    iIndex++;
                }
                if ((__flagsMod & 0x1000L) != 0) {
                    if( (__flagsNul & 0x1000L) != 0)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        if(indMinTecnico)
                            psUpdate.setInt(iIndex, 1);
                        else
                            psUpdate.setInt(iIndex, 0);
                    iIndex++;
                }
                // The version cycles through 1 to 99: 5 becomes 6, 98 becomes 99, and 99 or any
                // larger value wraps to 1.
                if(optimistLock<99) lNextOptimistLock=optimistLock+1; else lNextOptimistLock=1;
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The WHERE parameters use the in-memory id and the lock the object holds now, not
                // the new one.
                psUpdate.setLong(iIndex, idSegeConfigCampos);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                // Zero affected rows means no row has this id with this lock. The exception leaves
                // optimistLock and the modified bits as they were.
                if(psUpdate.executeUpdate()==0)
                    throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_SEGE_CONFIG_CAMPOS");
            } finally {
                if (psUpdate != null)
                    psUpdate.close();
            }
            // The object takes the new lock only after a successful update, so it stays equal to
            // the stored row for the next update or delete.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deletes the row only if both its id and the in-memory lock still match, and throws
     * GcgcCorruptedRegisterException when no row is removed. On success all modified bits are set,
     * so a later insert of the same object writes every column again. Fields and null bits are
     * kept.
     */
    public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException
    {
        java.sql.PreparedStatement ps;
        int iIndex;
        ps = null;
        iIndex = 1;
        try {
            ps = _connection.prepareStatement("DELETE FROM CENOPE_SEGE_CONFIG_CAMPOS WHERE ID_SEGE_CONFIG_CAMPOS=? AND OPTIMIST_LOCK=?");
            ps.setLong(iIndex, idSegeConfigCampos);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if(ps.executeUpdate()==0)
                throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_SEGE_CONFIG_CAMPOS");
        } finally {
            if (ps != null)
                ps.close();
        }
        setModifiedFlags();
        return true;
    }

    private final static java.lang.String SQL_READ = "SELECT * FROM CENOPE_SEGE_CONFIG_CAMPOS WHERE ID_SEGE_CONFIG_CAMPOS=?";
    /**
     * Looks up one row by primary key and returns a new loaded object, or null when no row has
     * that id. Only the first row is read.
     */
    public static CenopeSegeConfigCampos read(java.sql.Connection _connection, long _idSegeConfigCampos) throws java.sql.SQLException
    {
        CenopeSegeConfigCampos refCenopeSegeConfigCampos;
        java.sql.PreparedStatement ps;
        int iIndex;
        java.sql.ResultSet rs;
        refCenopeSegeConfigCampos = new CenopeSegeConfigCampos();
        ps = null;
        iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idSegeConfigCampos);
        iIndex++;
        rs = ps.executeQuery();
        // When no row matches, the prepared object is dropped and null is returned.
        if(rs.next())
            refCenopeSegeConfigCampos.loadResultSet(rs);
        else
            refCenopeSegeConfigCampos = null;
        // Closing the statement also closes its result set under JDBC.
        ps.close();
        return refCenopeSegeConfigCampos;
    }

    /**
     * Fills every field from the current row by column name, setting or clearing each null bit
     * from wasNull right after the matching getter, so each read and its wasNull check must stay
     * paired. It ends by clearing the modified bits, so update on a freshly loaded object does
     * nothing until a setter runs. The cursor is not moved.
     */
    public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException
    {
        idSegeConfigCampos = _rs.getLong("ID_SEGE_CONFIG_CAMPOS");
        __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x1L : __flagsNul & 0xfffe);
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x2L : __flagsNul & 0xfffd);
        // FEC_HOR_ACT may be fetched twice, and wasNull below reflects whichever getDate ran last.
        // A non-null value is rewrapped as a new Date from its milliseconds.
        if(_rs.getDate("FEC_HOR_ACT") != null)
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else
            fecHorAct = null;
        __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x4L : __flagsNul & 0xfffb);
        // OPTIMIST_LOCK is loaded here, which is what later update and delete calls compare
        // against.
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x8L : __flagsNul & 0xfff7);
        codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
        __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x10L : __flagsNul & 0xffef);
        numMinTpoPlanif = _rs.getLong("NUM_MIN_TPO_PLANIF");
        __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x20L : __flagsNul & 0xffdf);
        rampaMaxSubir = _rs.getDouble("RAMPA_MAX_SUBIR");
        __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x40L : __flagsNul & 0xffbf);
        rampaMaxBajar = _rs.getDouble("RAMPA_MAX_BAJAR");
        __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x80L : __flagsNul & 0xff7f);
        rampaMaxPeriodoSubir = _rs.getDouble("RAMPA_MAX_PERIODO_SUBIR");
        __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x100L : __flagsNul & 0xfeff);
        rampaMaxPeriodoBajar = _rs.getDouble("RAMPA_MAX_PERIODO_BAJAR");
        __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x200L : __flagsNul & 0xfdff);
        numMinTpoPeriodo = _rs.getLong("NUM_MIN_TPO_PERIODO");
        __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x400L : __flagsNul & 0xfbff);
        numHorTipoPlanif = _rs.getLong("NUM_HOR_TIPO_PLANIF");
        __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x800L : __flagsNul & 0xf7ff);
        // JDBC getBoolean maps a stored 1 to true and 0 to false, matching how the write methods
        // encode the flag.
        indMinTecnico = _rs.getBoolean("IND_MIN_TECNICO");
        __flagsNul = (short) (_rs.wasNull() ? __flagsNul | 0x1000L : __flagsNul & 0xefff);
        resetModifiedFlags();
    }

    /**
     * Runs SELECT * with the caller's WHERE and ORDER BY text pasted in verbatim, and returns
     * every row as a loaded object in a Vector, which is empty when nothing matches. _where must
     * omit the WHERE keyword and _sort the ORDER BY keywords. Example: _where
     * COD_NODO_ASOCIADO='X' with _sort ID_SEGE_CONFIG_CAMPOS yields SELECT * FROM
     * CENOPE_SEGE_CONFIG_CAMPOS WHERE COD_NODO_ASOCIADO='X' ORDER BY ID_SEGE_CONFIG_CAMPOS.
     */
    public static java.util.Vector search(java.sql.Connection _connection, java.lang.String _where, java.lang.String _sort) throws java.sql.SQLException
    {
        java.lang.String query;
        java.sql.ResultSet ls_rs;
        java.util.Vector myCenopeSegeConfigCamposes;
        query = "SELECT * FROM CENOPE_SEGE_CONFIG_CAMPOS ";
        // The check uses trim, so a fragment holding only whitespace is treated as absent, like
        // null.
        if(_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        if(_sort != null && _sort.trim().length() > 0)
            query = query + " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ls_rs = myStatement.executeQuery(query);
        myCenopeSegeConfigCamposes = new java.util.Vector();
        while(ls_rs.next()) {               
            CenopeSegeConfigCampos myCenopeSegeConfigCampos = new CenopeSegeConfigCampos();
            myCenopeSegeConfigCampos.loadResultSet(ls_rs);
            myCenopeSegeConfigCamposes.addElement(myCenopeSegeConfigCampos);
        }
        // Result set and statement are closed before returning, so the returned objects no longer
        // need the open statement.
        ls_rs.close();
        myStatement.close();
        return myCenopeSegeConfigCamposes;
    }

    /**
     * Builds the same query as search but returns an iterator that loads rows one at a time from
     * the open result set. The statement stays open until the caller calls close on the iterator.
     */
    public static ISQLIterator searchIterator(java.sql.Connection _connection, java.lang.String _where, java.lang.String _sort) throws java.sql.SQLException
    {
        java.lang.String query;
        java.sql.ResultSet ls_rs;
        ISQLIterator itCenopeSegeConfigCamposes;
        query = "SELECT * FROM CENOPE_SEGE_CONFIG_CAMPOS ";
        if(_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        if(_sort != null && _sort.trim().length() > 0)
            query = query + " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ls_rs = myStatement.executeQuery(query);
        itCenopeSegeConfigCamposes = new CenopeSegeConfigCampos.SQLIterator(ls_rs);
        return itCenopeSegeConfigCamposes;
    }

    /**
     * Reads one row ahead: ne records whether the cursor sits on a row not yet returned, and the
     * constructor sets it with the first next call.
     */
    protected static class SQLIterator implements ISQLIterator
    {
        ResultSet rs;
        boolean ne;
        public SQLIterator(ResultSet _rs) throws java.sql.SQLException
        {
            rs = _rs;
            ne = rs.next();
        }
        public boolean hasNext() throws java.sql.SQLException
        {
            return ne;
        }
        /**
         * Loads the current row, then advances, so hasNext answers for the following row. Once ne
         * is false it throws NoSuchElementException.
         */
        public Object next() throws java.sql.SQLException
        {
            if(hasNext()) {
                CenopeSegeConfigCampos myCenopeSegeConfigCampos = new CenopeSegeConfigCampos();
                myCenopeSegeConfigCampos.loadResultSet(rs);
                ne = rs.next();
                return myCenopeSegeConfigCampos;
            }
            throw new java.util.NoSuchElementException();
        }
        /**
         * Fetches the owning statement before closing the result set, then closes that statement
         * as well.
         */
        public void close() throws java.sql.SQLException
        {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

    /**
     * COUNT(*) yields one row even when nothing matches, so the single next call needs no check;
     * an empty match gives 0.
     */
    public static long countByCriteria(java.sql.Connection _connection, java.lang.String _where) throws java.sql.SQLException
    {
        java.lang.String query;
        java.sql.ResultSet ls_rs;
        long ll_recordCount;
        query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SEGE_CONFIG_CAMPOS ";
        if(_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Private engine behind every sumXxx method, with _columnName pasted into SUM(...). When no
     * row matches, SUM yields SQL NULL and getDouble returns 0, so the result cannot tell an empty
     * set from a zero total.
     */
    private static double sumByCriteria(java.sql.Connection _connection, java.lang.String _where, java.lang.String _columnName) throws java.sql.SQLException
    {
        java.lang.String query;
        java.sql.ResultSet ls_rs;
        double ld_sumatory;
        query = "SELECT SUM(" +_columnName+ ") AS SUMATORY FROM CENOPE_SEGE_CONFIG_CAMPOS ";
        if(_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Wraps _columnName in the named aggregate, which the two callers below fix to MAX or MIN.
     * BigDecimal results become Double and Timestamp results become java.sql.Date; other types
     * pass through, and SQL NULL comes back as null.
     */
    private static Object functionByCriteria(java.sql.Connection _connection, java.lang.String _where, java.lang.String _columnName, java.lang.String _function) throws java.sql.SQLException
    {
        java.lang.String query;
        java.sql.ResultSet ls_rs;
        Object obj_result;
        query = "SELECT " +_function+ "(" +_columnName+ ") AS CALCULATION FROM CENOPE_SEGE_CONFIG_CAMPOS ";
        if(_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ls_rs = myStatement.executeQuery(query);
        obj_result = null;
        if(ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            if(obj_result instanceof java.math.BigDecimal)
                obj_result = new java.lang.Double(((java.math.BigDecimal)obj_result).doubleValue());
            else if (obj_result instanceof Timestamp)
                obj_result = new Date(((Timestamp)obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Largest value of the named column over matching rows, typed as in functionByCriteria; null
     * when nothing matches, since MAX over no rows is NULL.
     */
    public static Object maxByCriteria(java.sql.Connection _connection, java.lang.String _where, java.lang.String _columnName) throws java.sql.SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Smallest value of the named column, with the same typing and the same null result for an
     * empty match.
     */
    public static Object minByCriteria(java.sql.Connection _connection, java.lang.String _where, java.lang.String _columnName) throws java.sql.SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Draws the next value of sequence CENOPE_SEQ_SEGE_CONFIG_CAMPOS from the default generator,
     * passing the class name and the given connection. It stores the value through
     * setIdSegeConfigCampos, so the id is marked modified and non-null before insert.
     */
    public void newId(java.sql.Connection _connection) throws java.sql.SQLException
    {
        setIdSegeConfigCampos(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_SEGE_CONFIG_CAMPOS", getClass().getName(), _connection));
    }

    /**
     * Borrows a connection from the shared Pool for the sequence call and hands it back in
     * finally, even when the call throws.
     */
    public void newId() throws java.sql.SQLException
    {
        isf.db.Pool refPool;
        java.sql.Connection conn;
        refPool = isf.db.Pool.getInstance();
        conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null)
            refPool.freeConnection(conn);
        }
    }

}
