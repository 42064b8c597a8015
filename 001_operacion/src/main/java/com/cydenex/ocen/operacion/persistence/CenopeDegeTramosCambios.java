/*
 * Maps one row of table CENOPE_DEGE_TRAMOS_CAMBIOS to an object and moves it to and from the
 * database over JDBC. Each column is held as a value plus a Null flag and a Modified flag. Setters
 * update both flags, and insert and update build their SQL from the Modified columns only, then
 * clear the flags. Rows come in through read, search or searchIterator, which all fill objects
 * through loadResultSet and leave them with no pending changes. Static helpers count, sum or take
 * MAX and MIN over rows picked by caller-supplied WHERE text, and newId draws the key from a
 * database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A new instance has every Null flag true and every Modified flag false. Insert therefore writes
 * only the columns whose setters, or newId (which calls setIdDegeTramosCamb), have run since
 * construction or since the last load or write.
 */
public class CenopeDegeTramosCambios
{
    /**
     * Primary key. Update, delete and read all match rows on ID_DEGE_TRAMOS_CAMB, so this field
     * must hold the stored row's key before any of those calls.
     */
    private long idDegeTramosCamb;
    /**
     * Each column's Null flag starts true. For primitive columns it is cleared by the value
     * setter. For object columns it follows whether the stored reference is null. The SQL writers
     * bind SQL NULL instead of the field whenever it is set.
     */
    private boolean idDegeTramosCambNull = true;
    /**
     * Each Modified flag records that the column was set since the last load, insert or update.
     * Insert and update include only flagged columns, and resetModifiedFlags clears them all after
     * a successful write or load.
     */
    private boolean idDegeTramosCambModified = false;
    private String codUsuAct;
    private boolean codUsuActNull = true;
    private boolean codUsuActModified = false;
    /**
     * Kept as java.sql.Date, but written with setTimestamp from its millisecond value and read
     * back through getTimestamp. Any time of day carried in the Date's milliseconds therefore
     * survives the round trip.
     */
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    private long idDegeDescargo;
    private boolean idDegeDescargoNull = true;
    private boolean idDegeDescargoModified = false;
    private long idDegeDetalle;
    private boolean idDegeDetalleNull = true;
    private boolean idDegeDetalleModified = false;
    /**
     * The two Timestamp columns are stored as the objects passed to their setters, and
     * loadResultSet fills them with getTimestamp.
     */
    private java.sql.Timestamp fecHorIniTs;
    private boolean fecHorIniTsNull = true;
    private boolean fecHorIniTsModified = false;
    private java.sql.Timestamp fecHorFinTs;
    private boolean fecHorFinTsNull = true;
    private boolean fecHorFinTsModified = false;
    /**
     * Double and long columns hold 0 while null. Only the matching Null flag tells a stored zero
     * from SQL NULL, for example potNominal 0 with potNominalNull true means NULL.
     */
    private double potNominal;
    private boolean potNominalNull = true;
    private boolean potNominalModified = false;
    private double potDisponible;
    private boolean potDisponibleNull = true;
    private boolean potDisponibleModified = false;
    private double potIndisponible;
    private boolean potIndisponibleNull = true;
    private boolean potIndisponibleModified = false;
    private double eneIndisponible;
    private boolean eneIndisponibleNull = true;
    private boolean eneIndisponibleModified = false;
    private long numOrden;
    private boolean numOrdenNull = true;
    private boolean numOrdenModified = false;
    private long idDegeTramos;
    private boolean idDegeTramosNull = true;
    private boolean idDegeTramosModified = false;
    private String idTerna;
    private boolean idTernaNull = true;
    private boolean idTernaModified = false;
    private String tipoIndGis;
    private boolean tipoIndGisNull = true;
    private boolean tipoIndGisModified = false;
    private String statusIndGis;
    private boolean statusIndGisNull = true;
    private boolean statusIndGisModified = false;
    private String tipoFermataTempo;
    private boolean tipoFermataTempoNull = true;
    private boolean tipoFermataTempoModified = false;
    private long idDegeTramosRepos;
    private boolean idDegeTramosReposNull = true;
    private boolean idDegeTramosReposModified = false;
    private String tipoInspeccion;
    private boolean tipoInspeccionNull = true;
    private boolean tipoInspeccionModified = false;
    /**
     * Written as the integer 1 or 0 into the ACUM column and read back with getBoolean, so the
     * database column holds numbers, not a boolean type.
     */
    private boolean acum;
    private boolean acumNull = true;
    private boolean acumModified = false;
    private double vapor;
    private boolean vaporNull = true;
    private boolean vaporModified = false;
    
    // ------- IdDegeTramosCamb ------- //

    /**
     * Method 'getIdDegeTramosCamb'
     * 
     * @return long
     */
    public long getIdDegeTramosCamb()
    {
        return idDegeTramosCamb;
    }
    
    /**
     * Method 'setIdDegeTramosCamb'
     * 
     * @param _idDegeTramosCamb long
     */
    public void setIdDegeTramosCamb(long _idDegeTramosCamb)
    {
        // A primitive cannot carry null, so this setter always clears the Null flag and marks the
        // column for the next insert or update. Use setNullIdDegeTramosCamb to store NULL instead.
        this.idDegeTramosCamb = _idDegeTramosCamb;
        idDegeTramosCambModified = true;
        idDegeTramosCambNull = false;
    }
    public void setNullIdDegeTramosCamb()
    {
        // Resets the field to 0 and marks the column null and modified, so the next insert or
        // update binds SQL NULL rather than 0.
        this.idDegeTramosCamb = 0L;
        idDegeTramosCambModified = true;
        idDegeTramosCambNull = true;
    }
    
    /**
     * Method 'sumIdDegeTramosCamb'
     * 
     * @param _connection java.sql.Connection
     * @param _where java.lang.String
     * @return double
     * @throws SQLException
     * 
     * @see java.sql.SQLException
     */
    public static double sumIdDegeTramosCamb(Connection _connection, String _where)
    throws SQLException
    {
        // Delegates to sumByCriteria with this column's name. The WHERE text is pasted into the
        // SQL as given, and 0 also comes back when no row matches, because SUM over no rows is
        // NULL and getDouble maps NULL to 0.
        return sumByCriteria(_connection, _where, "ID_DEGE_TRAMOS_CAMB");
    }
    
    /**
     * Method 'isNullIdDegeTramosCamb'
     * 
     * @return boolean
     */
    public boolean isNullIdDegeTramosCamb()
    {
        // Reports the flag, not the value. getIdDegeTramosCamb returns 0 both for a stored zero
        // and for NULL, so this is the check that separates them.
        return idDegeTramosCambNull;
    }
    
    // ------- CodUsuAct ------- //

    /**
     * Method 'getCodUsuAct'
     * 
     * @return String
     */
    public String getCodUsuAct()
    {
        // String getters never return null. A null field and the literal four-letter text "null"
        // both come back as an empty string, so a caller needs isNullCodUsuAct to tell a database
        // NULL from those values.
        if (codUsuAct == null) {
            return "";
        } else if (codUsuAct.equals("null")) {
            return "";
        } else {
            return codUsuAct;
        }
    }
    
    /**
     * Method 'setCodUsuAct'
     * 
     * @param _codUsuAct String
     */
    public void setCodUsuAct(String _codUsuAct)
    {
        this.codUsuAct = _codUsuAct;
        codUsuActModified = true;
        // The Null flag follows the argument, so passing null here has the same effect as
        // setNullCodUsuAct.
        codUsuActNull = (codUsuAct == null);
    }
    public void setNullCodUsuAct()
    {
        this.codUsuAct = null;
        codUsuActModified = true;
        codUsuActNull = true;
    }
    
    /**
     * Method 'isNullCodUsuAct'
     * 
     * @return boolean
     */
    public boolean isNullCodUsuAct()
    {
        return codUsuActNull;
    }
    
    // ------- FecHorAct ------- //

    /**
     * Method 'getFecHorAct'
     * 
     * @return java.sql.Date
     */
    public Date getFecHorAct()
    {
        return fecHorAct;
    }
    
    /**
     * Method 'setFecHorAct'
     * 
     * @param _fecHorAct java.sql.Date
     */
    public void setFecHorAct(Date _fecHorAct)
    {
        // Routes the value through SQLLanguageHelper.simpleDateWithoutTime before storing it. The
        // Null flag is then derived from that helper's result, not from the argument.
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }
    public void setFecHorActExtended(Date _fecHorAct)
    {
        // Stores the argument unchanged, skipping the helper used by setFecHorAct. Copy uses this
        // variant, so the copy holds exactly the source's value.
        this.fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }
    public void setNullFecHorAct()
    {
        this.fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }
    
    /**
     * Method 'isNullFecHorAct'
     * 
     * @return boolean
     */
    public boolean isNullFecHorAct()
    {
        return fecHorActNull;
    }
    
    // ------- IdDegeDescargo ------- //

    /**
     * Method 'getIdDegeDescargo'
     * 
     * @return long
     */
    public long getIdDegeDescargo()
    {
        // Returns 0 when the column is NULL. Check isNullIdDegeDescargo before treating the value
        // as a real reference.
        return idDegeDescargo;
    }
    
    /**
     * Method 'setIdDegeDescargo'
     * 
     * @param _idDegeDescargo long
     */
    public void setIdDegeDescargo(long _idDegeDescargo)
    {
        this.idDegeDescargo = _idDegeDescargo;
        idDegeDescargoModified = true;
        idDegeDescargoNull = false;
    }
    public void setNullIdDegeDescargo()
    {
        this.idDegeDescargo = 0L;
        idDegeDescargoModified = true;
        idDegeDescargoNull = true;
    }
    
    /**
     * Method 'sumIdDegeDescargo'
     * 
     * @param _connection java.sql.Connection
     * @param _where java.lang.String
     * @return double
     * @throws SQLException
     * 
     * @see java.sql.SQLException
     */
    public static double sumIdDegeDescargo(Connection _connection, String _where)
    throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_DEGE_DESCARGO");
    }
    
    /**
     * Method 'isNullIdDegeDescargo'
     * 
     * @return boolean
     */
    public boolean isNullIdDegeDescargo()
    {
        return idDegeDescargoNull;
    }
    
    // ------- IdDegeDetalle ------- //

    /**
     * Method 'getIdDegeDetalle'
     * 
     * @return long
     */
    public long getIdDegeDetalle()
    {
        return idDegeDetalle;
    }
    
    /**
     * Method 'setIdDegeDetalle'
     * 
     * @param _idDegeDetalle long
     */
    public void setIdDegeDetalle(long _idDegeDetalle)
    {
        this.idDegeDetalle = _idDegeDetalle;
        idDegeDetalleModified = true;
        idDegeDetalleNull = false;
    }
    public void setNullIdDegeDetalle()
    {
        this.idDegeDetalle = 0L;
        idDegeDetalleModified = true;
        idDegeDetalleNull = true;
    }
    
    /**
     * Method 'sumIdDegeDetalle'
     * 
     * @param _connection java.sql.Connection
     * @param _where java.lang.String
     * @return double
     * @throws SQLException
     * 
     * @see java.sql.SQLException
     */
    public static double sumIdDegeDetalle(Connection _connection, String _where)
    throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_DEGE_DETALLE");
    }
    
    /**
     * Method 'isNullIdDegeDetalle'
     * 
     * @return boolean
     */
    public boolean isNullIdDegeDetalle()
    {
        return idDegeDetalleNull;
    }
    
    // ------- FecHorIniTs ------- //

    /**
     * Method 'getFecHorIniTs'
     * 
     * @return java.sql.Timestamp
     */
    public java.sql.Timestamp getFecHorIniTs()
    {
        return fecHorIniTs;
    }
    
    /**
     * Method 'setFecHorIniTs'
     * 
     * @param _fecHorIniTs java.sql.Timestamp
     */
    public void setFecHorIniTs(java.sql.Timestamp _fecHorIniTs)
    {
        // Keeps the caller's Timestamp object itself. A later change to that object changes what
        // insert or update binds, and getFecHorIniTs hands the same object back out.
        this.fecHorIniTs = _fecHorIniTs;
        fecHorIniTsModified = true;
        fecHorIniTsNull = (fecHorIniTs == null);
    }
    public void setNullFecHorIniTs()
    {
        this.fecHorIniTs = null;
        fecHorIniTsModified = true;
        fecHorIniTsNull = true;
    }
    
    /**
     * Method 'isNullFecHorIniTs'
     * 
     * @return boolean
     */
    public boolean isNullFecHorIniTs()
    {
        return fecHorIniTsNull;
    }
    
    // ------- FecHorFinTs ------- //

    /**
     * Method 'getFecHorFinTs'
     * 
     * @return java.sql.Timestamp
     */
    public java.sql.Timestamp getFecHorFinTs()
    {
        return fecHorFinTs;
    }
    
    /**
     * Method 'setFecHorFinTs'
     * 
     * @param _fecHorFinTs java.sql.Timestamp
     */
    public void setFecHorFinTs(java.sql.Timestamp _fecHorFinTs)
    {
        // Same sharing as fecHorIniTs: the field refers to the caller's object, and null here sets
        // the Null flag just as setNullFecHorFinTs does.
        this.fecHorFinTs = _fecHorFinTs;
        fecHorFinTsModified = true;
        fecHorFinTsNull = (fecHorFinTs == null);
    }
    public void setNullFecHorFinTs()
    {
        this.fecHorFinTs = null;
        fecHorFinTsModified = true;
        fecHorFinTsNull = true;
    }
    
    /**
     * Method 'isNullFecHorFinTs'
     * 
     * @return boolean
     */
    public boolean isNullFecHorFinTs()
    {
        return fecHorFinTsNull;
    }
    
    // ------- PotNominal ------- //

    /**
     * Method 'getPotNominal'
     * 
     * @return double
     */
    public double getPotNominal()
    {
        return potNominal;
    }
    
    /**
     * Method 'setPotNominal'
     * 
     * @param _potNominal double
     */
    public void setPotNominal(double _potNominal)
    {
        // Any double, including NaN or negative values, is accepted and later bound as given.
        // There is no range check at this level.
        this.potNominal = _potNominal;
        potNominalModified = true;
        potNominalNull = false;
    }
    public void setNullPotNominal()
    {
        // Zero is a filler while the Null flag is set. The SQL writers check the flag first, so
        // this 0 is never sent to the database.
        this.potNominal = 0;
        potNominalModified = true;
        potNominalNull = true;
    }
    
    /**
     * Method 'sumPotNominal'
     * 
     * @param _connection java.sql.Connection
     * @param _where java.lang.String
     * @return double
     * @throws SQLException
     * 
     * @see java.sql.SQLException
     */
    public static double sumPotNominal(Connection _connection, String _where)
    throws SQLException
    {
        return sumByCriteria(_connection, _where, "POT_NOMINAL");
    }
    
    /**
     * Method 'isNullPotNominal'
     * 
     * @return boolean
     */
    public boolean isNullPotNominal()
    {
        return potNominalNull;
    }
    
    // ------- PotDisponible ------- //

    /**
     * Method 'getPotDisponible'
     * 
     * @return double
     */
    public double getPotDisponible()
    {
        return potDisponible;
    }
    
    /**
     * Method 'setPotDisponible'
     * 
     * @param _potDisponible double
     */
    public void setPotDisponible(double _potDisponible)
    {
        this.potDisponible = _potDisponible;
        potDisponibleModified = true;
        potDisponibleNull = false;
    }
    public void setNullPotDisponible()
    {
        this.potDisponible = 0;
        potDisponibleModified = true;
        potDisponibleNull = true;
    }
    
    /**
     * Method 'sumPotDisponible'
     * 
     * @param _connection java.sql.Connection
     * @param _where java.lang.String
     * @return double
     * @throws SQLException
     * 
     * @see java.sql.SQLException
     */
    public static double sumPotDisponible(Connection _connection, String _where)
    throws SQLException
    {
        return sumByCriteria(_connection, _where, "POT_DISPONIBLE");
    }
    
    /**
     * Method 'isNullPotDisponible'
     * 
     * @return boolean
     */
    public boolean isNullPotDisponible()
    {
        return potDisponibleNull;
    }
    
    // ------- PotIndisponible ------- //

    /**
     * Method 'getPotIndisponible'
     * 
     * @return double
     */
    public double getPotIndisponible()
    {
        return potIndisponible;
    }
    
    /**
     * Method 'setPotIndisponible'
     * 
     * @param _potIndisponible double
     */
    public void setPotIndisponible(double _potIndisponible)
    {
        this.potIndisponible = _potIndisponible;
        potIndisponibleModified = true;
        potIndisponibleNull = false;
    }
    public void setNullPotIndisponible()
    {
        this.potIndisponible = 0;
        potIndisponibleModified = true;
        potIndisponibleNull = true;
    }
    
    /**
     * Method 'sumPotIndisponible'
     * 
     * @param _connection java.sql.Connection
     * @param _where java.lang.String
     * @return double
     * @throws SQLException
     * 
     * @see java.sql.SQLException
     */
    public static double sumPotIndisponible(Connection _connection, String _where)
    throws SQLException
    {
        return sumByCriteria(_connection, _where, "POT_INDISPONIBLE");
    }
    
    /**
     * Method 'isNullPotIndisponible'
     * 
     * @return boolean
     */
    public boolean isNullPotIndisponible()
    {
        return potIndisponibleNull;
    }
    
    // ------- EneIndisponible ------- //

    /**
     * Method 'getEneIndisponible'
     * 
     * @return double
     */
    public double getEneIndisponible()
    {
        return eneIndisponible;
    }
    
    /**
     * Method 'setEneIndisponible'
     * 
     * @param _eneIndisponible double
     */
    public void setEneIndisponible(double _eneIndisponible)
    {
        this.eneIndisponible = _eneIndisponible;
        eneIndisponibleModified = true;
        eneIndisponibleNull = false;
    }
    public void setNullEneIndisponible()
    {
        this.eneIndisponible = 0;
        eneIndisponibleModified = true;
        eneIndisponibleNull = true;
    }
    
    /**
     * Method 'sumEneIndisponible'
     * 
     * @param _connection java.sql.Connection
     * @param _where java.lang.String
     * @return double
     * @throws SQLException
     * 
     * @see java.sql.SQLException
     */
    public static double sumEneIndisponible(Connection _connection, String _where)
    throws SQLException
    {
        return sumByCriteria(_connection, _where, "ENE_INDISPONIBLE");
    }
    
    /**
     * Method 'isNullEneIndisponible'
     * 
     * @return boolean
     */
    public boolean isNullEneIndisponible()
    {
        return eneIndisponibleNull;
    }
    
    // ------- NumOrden ------- //

    /**
     * Method 'getNumOrden'
     * 
     * @return long
     */
    public long getNumOrden()
    {
        return numOrden;
    }
    
    /**
     * Method 'setNumOrden'
     * 
     * @param _numOrden long
     */
    public void setNumOrden(long _numOrden)
    {
        // The order number is a plain long with no sequence behind it. Only the key column gets
        // its value from newId.
        this.numOrden = _numOrden;
        numOrdenModified = true;
        numOrdenNull = false;
    }
    public void setNullNumOrden()
    {
        this.numOrden = 0L;
        numOrdenModified = true;
        numOrdenNull = true;
    }
    
    /**
     * Method 'sumNumOrden'
     * 
     * @param _connection java.sql.Connection
     * @param _where java.lang.String
     * @return double
     * @throws SQLException
     * 
     * @see java.sql.SQLException
     */
    public static double sumNumOrden(Connection _connection, String _where)
    throws SQLException
    {
        return sumByCriteria(_connection, _where, "NUM_ORDEN");
    }
    
    /**
     * Method 'isNullNumOrden'
     * 
     * @return boolean
     */
    public boolean isNullNumOrden()
    {
        return numOrdenNull;
    }
    
    // ------- IdDegeTramos ------- //

    /**
     * Method 'getIdDegeTramos'
     * 
     * @return long
     */
    public long getIdDegeTramos()
    {
        return idDegeTramos;
    }
    
    /**
     * Method 'setIdDegeTramos'
     * 
     * @param _idDegeTramos long
     */
    public void setIdDegeTramos(long _idDegeTramos)
    {
        this.idDegeTramos = _idDegeTramos;
        idDegeTramosModified = true;
        idDegeTramosNull = false;
    }
    public void setNullIdDegeTramos()
    {
        this.idDegeTramos = 0L;
        idDegeTramosModified = true;
        idDegeTramosNull = true;
    }
    
    /**
     * Method 'sumIdDegeTramos'
     * 
     * @param _connection java.sql.Connection
     * @param _where java.lang.String
     * @return double
     * @throws SQLException
     * 
     * @see java.sql.SQLException
     */
    public static double sumIdDegeTramos(Connection _connection, String _where)
    throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_DEGE_TRAMOS");
    }
    
    /**
     * Method 'isNullIdDegeTramos'
     * 
     * @return boolean
     */
    public boolean isNullIdDegeTramos()
    {
        return idDegeTramosNull;
    }
    
    // ------- IdTerna ------- //

    /**
     * Method 'getIdTerna'
     * 
     * @return String
     */
    public String getIdTerna()
    {
        // Same empty-string rule as getCodUsuAct: null or the text "null" both read as "".
        if (idTerna == null) {
            return "";
        } else if (idTerna.equals("null")) {
            return "";
        } else {
            return idTerna;
        }
    }
    
    /**
     * Method 'setIdTerna'
     * 
     * @param _idTerna String
     */
    public void setIdTerna(String _idTerna)
    {
        this.idTerna = _idTerna;
        idTernaModified = true;
        idTernaNull = (idTerna == null);
    }
    public void setNullIdTerna()
    {
        this.idTerna = null;
        idTernaModified = true;
        idTernaNull = true;
    }
    
    /**
     * Method 'isNullIdTerna'
     * 
     * @return boolean
     */
    public boolean isNullIdTerna()
    {
        return idTernaNull;
    }
    
    // ------- TipoIndGis ------- //

    /**
     * Method 'getTipoIndGis'
     * 
     * @return String
     */
    public String getTipoIndGis()
    {
        if (tipoIndGis == null) {
            return "";
        } else if (tipoIndGis.equals("null")) {
            return "";
        } else {
            return tipoIndGis;
        }
    }
    
    /**
     * Method 'setTipoIndGis'
     * 
     * @param _tipoIndGis String
     */
    public void setTipoIndGis(String _tipoIndGis)
    {
        this.tipoIndGis = _tipoIndGis;
        tipoIndGisModified = true;
        tipoIndGisNull = (tipoIndGis == null);
    }
    public void setNullTipoIndGis()
    {
        this.tipoIndGis = null;
        tipoIndGisModified = true;
        tipoIndGisNull = true;
    }
    
    /**
     * Method 'isNullTipoIndGis'
     * 
     * @return boolean
     */
    public boolean isNullTipoIndGis()
    {
        return tipoIndGisNull;
    }
    
    // ------- StatusIndGis ------- //

    /**
     * Method 'getStatusIndGis'
     * 
     * @return String
     */
    public String getStatusIndGis()
    {
        if (statusIndGis == null) {
            return "";
        } else if (statusIndGis.equals("null")) {
            return "";
        } else {
            return statusIndGis;
        }
    }
    
    /**
     * Method 'setStatusIndGis'
     * 
     * @param _statusIndGis String
     */
    public void setStatusIndGis(String _statusIndGis)
    {
        this.statusIndGis = _statusIndGis;
        statusIndGisModified = true;
        statusIndGisNull = (statusIndGis == null);
    }
    public void setNullStatusIndGis()
    {
        this.statusIndGis = null;
        statusIndGisModified = true;
        statusIndGisNull = true;
    }
    
    /**
     * Method 'isNullStatusIndGis'
     * 
     * @return boolean
     */
    public boolean isNullStatusIndGis()
    {
        return statusIndGisNull;
    }
    
    // ------- TipoFermataTempo ------- //

    /**
     * Method 'getTipoFermataTempo'
     * 
     * @return String
     */
    public String getTipoFermataTempo()
    {
        if (tipoFermataTempo == null) {
            return "";
        } else if (tipoFermataTempo.equals("null")) {
            return "";
        } else {
            return tipoFermataTempo;
        }
    }
    
    /**
     * Method 'setTipoFermataTempo'
     * 
     * @param _tipoFermataTempo String
     */
    public void setTipoFermataTempo(String _tipoFermataTempo)
    {
        this.tipoFermataTempo = _tipoFermataTempo;
        tipoFermataTempoModified = true;
        tipoFermataTempoNull = (tipoFermataTempo == null);
    }
    public void setNullTipoFermataTempo()
    {
        this.tipoFermataTempo = null;
        tipoFermataTempoModified = true;
        tipoFermataTempoNull = true;
    }
    
    /**
     * Method 'isNullTipoFermataTempo'
     * 
     * @return boolean
     */
    public boolean isNullTipoFermataTempo()
    {
        return tipoFermataTempoNull;
    }
    
    // ------- IdDegeTramosRepos ------- //

    /**
     * Method 'getIdDegeTramosRepos'
     * 
     * @return long
     */
    public long getIdDegeTramosRepos()
    {
        return idDegeTramosRepos;
    }
    
    /**
     * Method 'setIdDegeTramosRepos'
     * 
     * @param _idDegeTramosRepos long
     */
    public void setIdDegeTramosRepos(long _idDegeTramosRepos)
    {
        this.idDegeTramosRepos = _idDegeTramosRepos;
        idDegeTramosReposModified = true;
        idDegeTramosReposNull = false;
    }
    public void setNullIdDegeTramosRepos()
    {
        this.idDegeTramosRepos = 0L;
        idDegeTramosReposModified = true;
        idDegeTramosReposNull = true;
    }
    
    /**
     * Method 'sumIdDegeTramosRepos'
     * 
     * @param _connection java.sql.Connection
     * @param _where java.lang.String
     * @return double
     * @throws SQLException
     * 
     * @see java.sql.SQLException
     */
    public static double sumIdDegeTramosRepos(Connection _connection, String _where)
    throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_DEGE_TRAMOS_REPOS");
    }
    
    /**
     * Method 'isNullIdDegeTramosRepos'
     * 
     * @return boolean
     */
    public boolean isNullIdDegeTramosRepos()
    {
        return idDegeTramosReposNull;
    }
    
    // ------- TipoInspeccion ------- //

    /**
     * Method 'getTipoInspeccion'
     * 
     * @return String
     */
    public String getTipoInspeccion()
    {
        if (tipoInspeccion == null) {
            return "";
        } else if (tipoInspeccion.equals("null")) {
            return "";
        } else {
            return tipoInspeccion;
        }
    }
    
    /**
     * Method 'setTipoInspeccion'
     * 
     * @param _tipoInspeccion String
     */
    public void setTipoInspeccion(String _tipoInspeccion)
    {
        this.tipoInspeccion = _tipoInspeccion;
        tipoInspeccionModified = true;
        tipoInspeccionNull = (tipoInspeccion == null);
    }
    public void setNullTipoInspeccion()
    {
        this.tipoInspeccion = null;
        tipoInspeccionModified = true;
        tipoInspeccionNull = true;
    }
    
    /**
     * Method 'isNullTipoInspeccion'
     * 
     * @return boolean
     */
    public boolean isNullTipoInspeccion()
    {
        return tipoInspeccionNull;
    }
    
    // ------- Acum ------- //

    /**
     * Method 'getAcum'
     * 
     * @return boolean
     */
    public boolean getAcum()
    {
        // Returns false both for a stored false and for NULL, because setNullAcum and
        // loadResultSet both leave false in the field. isNullAcum separates the two.
        return acum;
    }
    
    /**
     * Method 'setAcum'
     * 
     * @param _acum boolean
     */
    public void setAcum(boolean _acum)
    {
        this.acum = _acum;
        acumModified = true;
        acumNull = false;
    }
    public void setNullAcum()
    {
        this.acum = false;
        acumModified = true;
        acumNull = true;
    }
    
    /**
     * Method 'sumAcum'
     * 
     * @param _connection java.sql.Connection
     * @param _where java.lang.String
     * @return double
     * @throws SQLException
     * 
     * @see java.sql.SQLException
     */
    public static double sumAcum(Connection _connection, String _where)
    throws SQLException
    {
        // Sums the 1 and 0 values that insert and update write, which counts the true rows among
        // those matched. For example, three matching rows holding 1, 0 and 1 give 2.0, and NULL
        // rows add nothing to SUM.
        return sumByCriteria(_connection, _where, "ACUM");
    }
    
    /**
     * Method 'isNullAcum'
     * 
     * @return boolean
     */
    public boolean isNullAcum()
    {
        return acumNull;
    }
    
    // ------- Vapor ------- //

    /**
     * Method 'getVapor'
     * 
     * @return double
     */
    public double getVapor()
    {
        return vapor;
    }
    
    /**
     * Method 'setVapor'
     * 
     * @param _vapor double
     */
    public void setVapor(double _vapor)
    {
        this.vapor = _vapor;
        vaporModified = true;
        vaporNull = false;
    }
    public void setNullVapor()
    {
        this.vapor = 0;
        vaporModified = true;
        vaporNull = true;
    }
    
    /**
     * Method 'sumVapor'
     * 
     * @param _connection java.sql.Connection
     * @param _where java.lang.String
     * @return double
     * @throws SQLException
     * 
     * @see java.sql.SQLException
     */
    public static double sumVapor(Connection _connection, String _where)
    throws SQLException
    {
        // Like the other sum methods, returns 0.0 both for a true zero total and for a WHERE that
        // matches no row.
        return sumByCriteria(_connection, _where, "VAPOR");
    }
    
    /**
     * Method 'isNullVapor'
     * 
     * @return boolean
     */
    public boolean isNullVapor()
    {
        return vaporNull;
    }
    
    /** 
     * Method 'copy'
     * 
     * @return A CenopeDegeTramosCambios object.
     */
    public CenopeDegeTramosCambios copy()
    {
        // Builds a separate object by replaying each column through the public setters. Every
        // column of the copy is therefore marked modified whatever the source's flags were, and
        // inserting the copy writes all 21 columns. The copy keeps the source's key, so insert it
        // only after newId or setIdDegeTramosCamb if a new row is wanted.
        CenopeDegeTramosCambios newObj = new CenopeDegeTramosCambios();
        if (this.idDegeTramosCambNull) {
            newObj.setNullIdDegeTramosCamb();
        } else {
            newObj.setIdDegeTramosCamb(this.getIdDegeTramosCamb());
        }
        if (this.codUsuActNull) {
            newObj.setNullCodUsuAct();
        } else {
            // String columns pass through their getters. A non-null source value equal to the
            // literal text "null" therefore arrives in the copy as an empty string.
            newObj.setCodUsuAct(this.getCodUsuAct());
        }
        if (this.fecHorActNull) {
            newObj.setNullFecHorAct();
        } else {
            // Uses the Extended setter so the stored date is carried over as is, rather than
            // passed again through the helper in setFecHorAct.
            newObj.setFecHorActExtended(this.getFecHorAct());
        }
        if (this.idDegeDescargoNull) {
            newObj.setNullIdDegeDescargo();
        } else {
            newObj.setIdDegeDescargo(this.getIdDegeDescargo());
        }
        if (this.idDegeDetalleNull) {
            newObj.setNullIdDegeDetalle();
        } else {
            newObj.setIdDegeDetalle(this.getIdDegeDetalle());
        }
        if (this.fecHorIniTsNull) {
            newObj.setNullFecHorIniTs();
        } else {
            // The Timestamp objects are shared between source and copy, not cloned. A change to
            // one object shows in both.
            newObj.setFecHorIniTs(this.getFecHorIniTs());
        }
        if (this.fecHorFinTsNull) {
            newObj.setNullFecHorFinTs();
        } else {
            newObj.setFecHorFinTs(this.getFecHorFinTs());
        }
        if (this.potNominalNull) {
            newObj.setNullPotNominal();
        } else {
            newObj.setPotNominal(this.getPotNominal());
        }
        if (this.potDisponibleNull) {
            newObj.setNullPotDisponible();
        } else {
            newObj.setPotDisponible(this.getPotDisponible());
        }
        if (this.potIndisponibleNull) {
            newObj.setNullPotIndisponible();
        } else {
            newObj.setPotIndisponible(this.getPotIndisponible());
        }
        if (this.eneIndisponibleNull) {
            newObj.setNullEneIndisponible();
        } else {
            newObj.setEneIndisponible(this.getEneIndisponible());
        }
        if (this.numOrdenNull) {
            newObj.setNullNumOrden();
        } else {
            newObj.setNumOrden(this.getNumOrden());
        }
        if (this.idDegeTramosNull) {
            newObj.setNullIdDegeTramos();
        } else {
            newObj.setIdDegeTramos(this.getIdDegeTramos());
        }
        if (this.idTernaNull) {
            newObj.setNullIdTerna();
        } else {
            newObj.setIdTerna(this.getIdTerna());
        }
        if (this.tipoIndGisNull) {
            newObj.setNullTipoIndGis();
        } else {
            newObj.setTipoIndGis(this.getTipoIndGis());
        }
        if (this.statusIndGisNull) {
            newObj.setNullStatusIndGis();
        } else {
            newObj.setStatusIndGis(this.getStatusIndGis());
        }
        if (this.tipoFermataTempoNull) {
            newObj.setNullTipoFermataTempo();
        } else {
            newObj.setTipoFermataTempo(this.getTipoFermataTempo());
        }
        if (this.idDegeTramosReposNull) {
            newObj.setNullIdDegeTramosRepos();
        } else {
            newObj.setIdDegeTramosRepos(this.getIdDegeTramosRepos());
        }
        if (this.tipoInspeccionNull) {
            newObj.setNullTipoInspeccion();
        } else {
            newObj.setTipoInspeccion(this.getTipoInspeccion());
        }
        if (this.acumNull) {
            newObj.setNullAcum();
        } else {
            newObj.setAcum(this.getAcum());
        }
        if (this.vaporNull) {
            newObj.setNullVapor();
        } else {
            newObj.setVapor(this.getVapor());
        }
        return newObj;
    }
    
    /**
     * Method 'resetModifiedFlags'. 
     * Sets the flags [COLUMN]Modified fields to 'false'.
     */
    protected void resetModifiedFlags()
    {
        // Called after a successful insert, insertAll or update and at the end of loadResultSet.
        // The object then matches its row, and an update issues no SQL until some setter runs
        // again.
        this.idDegeTramosCambModified = false;
        this.codUsuActModified = false;
        this.fecHorActModified = false;
        this.idDegeDescargoModified = false;
        this.idDegeDetalleModified = false;
        this.fecHorIniTsModified = false;
        this.fecHorFinTsModified = false;
        this.potNominalModified = false;
        this.potDisponibleModified = false;
        this.potIndisponibleModified = false;
        this.eneIndisponibleModified = false;
        this.numOrdenModified = false;
        this.idDegeTramosModified = false;
        this.idTernaModified = false;
        this.tipoIndGisModified = false;
        this.statusIndGisModified = false;
        this.tipoFermataTempoModified = false;
        this.idDegeTramosReposModified = false;
        this.tipoInspeccionModified = false;
        this.acumModified = false;
        this.vaporModified = false;
    }
    
    /**
     * Method 'setModifiedFlags'. 
     * Sets the flags [COLUMN]Modified fields to 'true'.
     */
    protected void setModifiedFlags()
    {
        // Only delete calls this. After a row is removed, every column counts as changed, so a
        // following insert writes all 21 columns, the null ones as NULL.
        this.idDegeTramosCambModified = true;
        this.codUsuActModified = true;
        this.fecHorActModified = true;
        this.idDegeDescargoModified = true;
        this.idDegeDetalleModified = true;
        this.fecHorIniTsModified = true;
        this.fecHorFinTsModified = true;
        this.potNominalModified = true;
        this.potDisponibleModified = true;
        this.potIndisponibleModified = true;
        this.eneIndisponibleModified = true;
        this.numOrdenModified = true;
        this.idDegeTramosModified = true;
        this.idTernaModified = true;
        this.tipoIndGisModified = true;
        this.statusIndGisModified = true;
        this.tipoFermataTempoModified = true;
        this.idDegeTramosReposModified = true;
        this.tipoInspeccionModified = true;
        this.acumModified = true;
        this.vaporModified = true;
    }
    
    /**
     * Insert the row in the database
     * 
     * @param _connection java.sql.Connection
     * @return boolean
     * @throws SQLException
     * 
     * @see java.sql.SQLException
     */
    public boolean insert(Connection _connection)
    throws SQLException
    {
        // The capacities are starting sizes only. The buffers grow if the column or value text is
        // longer.
        StringBuffer strColumns = new StringBuffer(339);
        StringBuffer strValues = new StringBuffer(63);
        // cFirstTime starts as a space and turns into a comma after the first modified column, so
        // each later entry is comma-led. For example, with only ID_DEGE_TRAMOS_CAMB and
        // POT_NOMINAL modified, the column list is a space, the quoted ID_DEGE_TRAMOS_CAMB, a
        // comma and the quoted POT_NOMINAL, and the value list is " ?,?".
        char cFirstTime = ' ';
        PreparedStatement ps = null;
        // Next placeholder position. It is 1-based as JDBC requires and advances once for each
        // bound column.
        int iIndex = 1;
        if (idDegeTramosCambModified) {
            // Column names are double-quoted here, unlike in insertAll and update. In standard SQL
            // that makes them case-sensitive identifiers, so the upper-case spelling must match
            // the table definition.
            strColumns.append(cFirstTime).append('\"').append("ID_DEGE_TRAMOS_CAMB").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (codUsuActModified) {
            strColumns.append(cFirstTime).append('\"').append("COD_USU_ACT").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (fecHorActModified) {
            strColumns.append(cFirstTime).append('\"').append("FEC_HOR_ACT").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (idDegeDescargoModified) {
            strColumns.append(cFirstTime).append('\"').append("ID_DEGE_DESCARGO").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (idDegeDetalleModified) {
            strColumns.append(cFirstTime).append('\"').append("ID_DEGE_DETALLE").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (fecHorIniTsModified) {
            strColumns.append(cFirstTime).append('\"').append("FEC_HOR_INI_TS").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (fecHorFinTsModified) {
            strColumns.append(cFirstTime).append('\"').append("FEC_HOR_FIN_TS").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (potNominalModified) {
            strColumns.append(cFirstTime).append('\"').append("POT_NOMINAL").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (potDisponibleModified) {
            strColumns.append(cFirstTime).append('\"').append("POT_DISPONIBLE").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (potIndisponibleModified) {
            strColumns.append(cFirstTime).append('\"').append("POT_INDISPONIBLE").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (eneIndisponibleModified) {
            strColumns.append(cFirstTime).append('\"').append("ENE_INDISPONIBLE").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (numOrdenModified) {
            strColumns.append(cFirstTime).append('\"').append("NUM_ORDEN").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (idDegeTramosModified) {
            strColumns.append(cFirstTime).append('\"').append("ID_DEGE_TRAMOS").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (idTernaModified) {
            strColumns.append(cFirstTime).append('\"').append("ID_TERNA").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (tipoIndGisModified) {
            strColumns.append(cFirstTime).append('\"').append("TIPO_IND_GIS").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (statusIndGisModified) {
            strColumns.append(cFirstTime).append('\"').append("STATUS_IND_GIS").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (tipoFermataTempoModified) {
            strColumns.append(cFirstTime).append('\"').append("TIPO_FERMATA_TEMPO").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (idDegeTramosReposModified) {
            strColumns.append(cFirstTime).append('\"').append("ID_DEGE_TRAMOS_REPOS").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (tipoInspeccionModified) {
            strColumns.append(cFirstTime).append('\"').append("TIPO_INSPECCION").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (acumModified) {
            strColumns.append(cFirstTime).append('\"').append("ACUM").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (vaporModified) {
            strColumns.append(cFirstTime).append('\"').append("VAPOR").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        // The extra 50 characters cover the fixed text around the two lists: 39 for the INSERT
        // prefix with its opening parenthesis, 10 for the VALUES part and 1 for the closing
        // parenthesis.
        StringBuffer strSentence = new StringBuffer(50+strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENOPE_DEGE_TRAMOS_CAMBIOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        try {
            // Binding must visit the columns in the same order and under the same flags as the
            // list-building pass above. Otherwise values land in the wrong placeholders, or the
            // count of set parameters differs from the count of question marks.
            ps = _connection.prepareStatement(strSentence.toString());
            if (idDegeTramosCambModified) {
                if (this.idDegeTramosCambNull) {
                    // Both primitive long columns and NULL keys are declared as NUMERIC, so the
                    // driver sends a typed NULL.
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idDegeTramosCamb);
                }
                iIndex++;
            }
            if (codUsuActModified) {
                if (this.codUsuActNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codUsuAct);
                }
                iIndex++;
            }
            if (fecHorActModified) {
                if (this.fecHorActNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    // The Date is widened to a Timestamp from its milliseconds so any time part is
                    // kept, although a NULL for the same column is declared as DATE.
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
                }
                iIndex++;
            }
            if (idDegeDescargoModified) {
                if (this.idDegeDescargoNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idDegeDescargo);
                }
                iIndex++;
            }
            if (idDegeDetalleModified) {
                if (this.idDegeDetalleNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idDegeDetalle);
                }
                iIndex++;
            }
            if (fecHorIniTsModified) {
                if (this.fecHorIniTsNull) {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                } else {
                    // The stored Timestamp object is bound directly, with whatever fractional
                    // seconds it carries.
                    ps.setTimestamp(iIndex, this.fecHorIniTs);
                }
                iIndex++;
            }
            if (fecHorFinTsModified) {
                if (this.fecHorFinTsNull) {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, this.fecHorFinTs);
                }
                iIndex++;
            }
            if (potNominalModified) {
                if (this.potNominalNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {
                    ps.setDouble(iIndex, this.potNominal);
                }
                iIndex++;
            }
            if (potDisponibleModified) {
                if (this.potDisponibleNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {
                    ps.setDouble(iIndex, this.potDisponible);
                }
                iIndex++;
            }
            if (potIndisponibleModified) {
                if (this.potIndisponibleNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {
                    ps.setDouble(iIndex, this.potIndisponible);
                }
                iIndex++;
            }
            if (eneIndisponibleModified) {
                if (this.eneIndisponibleNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {
                    ps.setDouble(iIndex, this.eneIndisponible);
                }
                iIndex++;
            }
            if (numOrdenModified) {
                if (this.numOrdenNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.numOrden);
                }
                iIndex++;
            }
            if (idDegeTramosModified) {
                if (this.idDegeTramosNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idDegeTramos);
                }
                iIndex++;
            }
            if (idTernaModified) {
                if (this.idTernaNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.idTerna);
                }
                iIndex++;
            }
            if (tipoIndGisModified) {
                if (this.tipoIndGisNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.tipoIndGis);
                }
                iIndex++;
            }
            if (statusIndGisModified) {
                if (this.statusIndGisNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.statusIndGis);
                }
                iIndex++;
            }
            if (tipoFermataTempoModified) {
                if (this.tipoFermataTempoNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.tipoFermataTempo);
                }
                iIndex++;
            }
            if (idDegeTramosReposModified) {
                if (this.idDegeTramosReposNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idDegeTramosRepos);
                }
                iIndex++;
            }
            if (tipoInspeccionModified) {
                if (this.tipoInspeccionNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.tipoInspeccion);
                }
                iIndex++;
            }
            if (acumModified) {
                // ACUM goes out as integer 1 or 0. A NULL is declared NUMERIC to match that
                // integer encoding.
                if (this.acumNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else if (this.acum) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
                iIndex++;
            }
            if (vaporModified) {
                if (this.vaporNull) {
                    ps.setNull(iIndex, Types.DOUBLE);
                } else {
                    ps.setDouble(iIndex, this.vapor);
                }
                iIndex++;
            }
            // Failure surfaces only as SQLException. The row count returned here is not examined.
            ps.executeUpdate();
        } finally {
            // Closes the statement on both success and failure. resetModifiedFlags runs after this
            // block only when no exception was thrown, so a failed insert keeps its pending
            // columns for a retry.
            if (ps != null) {
                ps.close();
            }
        }
        resetModifiedFlags();
        // Always returns true. A failure reaches the caller only as an exception.
        return true;
    }
    
    /**
     * Insert with all the fields of the row in the database
     * 
     * @param _connection java.sql.Connection
     * @return boolean
     * @throws SQLException
     * 
     * @see java.sql.SQLException
     */
    public boolean insertAll(Connection _connection)
    throws SQLException
    {
        // Writes every column whatever the Modified flags say, binding NULL for those whose Null
        // flag is set. The bind order below must match the 21 columns named in the statement text.
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            // Column names are unquoted here, in contrast with insert.
            ps = _connection.prepareStatement("INSERT INTO CENOPE_DEGE_TRAMOS_CAMBIOS(ID_DEGE_TRAMOS_CAMB,COD_USU_ACT,FEC_HOR_ACT,ID_DEGE_DESCARGO,ID_DEGE_DETALLE,FEC_HOR_INI_TS,FEC_HOR_FIN_TS,POT_NOMINAL,POT_DISPONIBLE,POT_INDISPONIBLE,ENE_INDISPONIBLE,NUM_ORDEN,ID_DEGE_TRAMOS,ID_TERNA,TIPO_IND_GIS,STATUS_IND_GIS,TIPO_FERMATA_TEMPO,ID_DEGE_TRAMOS_REPOS,TIPO_INSPECCION,ACUM,VAPOR) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            if (this.idDegeTramosCambNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idDegeTramosCamb);
            }
            iIndex++;
            if (this.codUsuActNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codUsuAct);
            }
            iIndex++;
            if (this.fecHorActNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                // Widened to a Timestamp from the stored milliseconds, the same conversion insert
                // and update use.
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
            }
            iIndex++;
            if (this.idDegeDescargoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idDegeDescargo);
            }
            iIndex++;
            if (this.idDegeDetalleNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idDegeDetalle);
            }
            iIndex++;
            if (this.fecHorIniTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                // Rebuilt from getTime(), so only whole milliseconds reach the driver. Insert and
                // update instead bind the stored Timestamp object itself.
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorIniTs.getTime()));
            }
            iIndex++;
            if (this.fecHorFinTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorFinTs.getTime()));
            }
            iIndex++;
            if (this.potNominalNull) {
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, this.potNominal);
            }
            iIndex++;
            if (this.potDisponibleNull) {
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, this.potDisponible);
            }
            iIndex++;
            if (this.potIndisponibleNull) {
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, this.potIndisponible);
            }
            iIndex++;
            if (this.eneIndisponibleNull) {
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, this.eneIndisponible);
            }
            iIndex++;
            if (this.numOrdenNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.numOrden);
            }
            iIndex++;
            if (this.idDegeTramosNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idDegeTramos);
            }
            iIndex++;
            if (this.idTernaNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.idTerna);
            }
            iIndex++;
            if (this.tipoIndGisNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.tipoIndGis);
            }
            iIndex++;
            if (this.statusIndGisNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.statusIndGis);
            }
            iIndex++;
            if (this.tipoFermataTempoNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.tipoFermataTempo);
            }
            iIndex++;
            if (this.idDegeTramosReposNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idDegeTramosRepos);
            }
            iIndex++;
            if (this.tipoInspeccionNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.tipoInspeccion);
            }
            iIndex++;
            if (this.acumNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                // Same 1 or 0 encoding as insert, written with a conditional expression.
                ps.setInt(iIndex, this.acum ? 1 : 0);
            }
            iIndex++;
            if (this.vaporNull) {
                ps.setNull(iIndex, Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, this.vapor);
            }
            iIndex++;
            // Any SQLException leaves the Modified flags untouched, since the reset after the
            // finally block is then skipped.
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
     * Update the row in the database
     * 
     * @param _connection java.sql.Connection
     * @return boolean
     * @throws SQLException, GcgcCorruptedRegisterException
     * 
     * @see java.sql.SQLException
     * @see isf.persistence.GcgcCorruptedRegisterException
     */
    public boolean update(Connection _connection)
    throws SQLException, GcgcCorruptedRegisterException
    {
        // Collects NAME=? pairs for the modified columns in the same fixed order as insert. For
        // example, with only codUsuAct and vapor modified, the SQL becomes UPDATE
        // CENOPE_DEGE_TRAMOS_CAMBIOS SET, two spaces, COD_USU_ACT=?,VAPOR=? WHERE
        // ID_DEGE_TRAMOS_CAMB=?. The key is bound at index 3.
        StringBuffer strSet = new StringBuffer(381);
        char cFirstTime = ' ';
        // Stays false when no setter ran since the last load or write. In that case no statement
        // is prepared, no flags change and the method still returns true.
        boolean hasColumnToUpdate = false;
        if (idDegeTramosCambModified) {
            strSet.append(cFirstTime).append("ID_DEGE_TRAMOS_CAMB").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codUsuActModified) {
            strSet.append(cFirstTime).append("COD_USU_ACT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorActModified) {
            strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idDegeDescargoModified) {
            strSet.append(cFirstTime).append("ID_DEGE_DESCARGO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idDegeDetalleModified) {
            strSet.append(cFirstTime).append("ID_DEGE_DETALLE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorIniTsModified) {
            strSet.append(cFirstTime).append("FEC_HOR_INI_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorFinTsModified) {
            strSet.append(cFirstTime).append("FEC_HOR_FIN_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (potNominalModified) {
            strSet.append(cFirstTime).append("POT_NOMINAL").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (potDisponibleModified) {
            strSet.append(cFirstTime).append("POT_DISPONIBLE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (potIndisponibleModified) {
            strSet.append(cFirstTime).append("POT_INDISPONIBLE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (eneIndisponibleModified) {
            strSet.append(cFirstTime).append("ENE_INDISPONIBLE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (numOrdenModified) {
            strSet.append(cFirstTime).append("NUM_ORDEN").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idDegeTramosModified) {
            strSet.append(cFirstTime).append("ID_DEGE_TRAMOS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idTernaModified) {
            strSet.append(cFirstTime).append("ID_TERNA").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tipoIndGisModified) {
            strSet.append(cFirstTime).append("TIPO_IND_GIS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (statusIndGisModified) {
            strSet.append(cFirstTime).append("STATUS_IND_GIS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tipoFermataTempoModified) {
            strSet.append(cFirstTime).append("TIPO_FERMATA_TEMPO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idDegeTramosReposModified) {
            strSet.append(cFirstTime).append("ID_DEGE_TRAMOS_REPOS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tipoInspeccionModified) {
            strSet.append(cFirstTime).append("TIPO_INSPECCION").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (acumModified) {
            strSet.append(cFirstTime).append("ACUM").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (vaporModified) {
            strSet.append(cFirstTime).append("VAPOR").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (hasColumnToUpdate) {
            // The extra 66 characters cover the fixed text: 38 for the UPDATE prefix up to SET and
            // its trailing space, and 28 for the WHERE clause on the key.
            StringBuffer strSentence = new StringBuffer(66+strSet.length());
            strSentence.append("UPDATE CENOPE_DEGE_TRAMOS_CAMBIOS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_DEGE_TRAMOS_CAMB=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                // Parameter binding repeats the SET-building pass flag by flag, so indexes stay
                // aligned with the placeholders. A column added above must be added here in the
                // same position.
                if (idDegeTramosCambModified) {
                    if (this.idDegeTramosCambNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idDegeTramosCamb);
                    }
                    iIndex++;
                }
                if (codUsuActModified) {
                    if (this.codUsuActNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.codUsuAct);
                    }
                    iIndex++;
                }
                if (fecHorActModified) {
                    if (this.fecHorActNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                if (idDegeDescargoModified) {
                    if (this.idDegeDescargoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idDegeDescargo);
                    }
                    iIndex++;
                }
                if (idDegeDetalleModified) {
                    if (this.idDegeDetalleNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idDegeDetalle);
                    }
                    iIndex++;
                }
                if (fecHorIniTsModified) {
                    if (this.fecHorIniTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, this.fecHorIniTs);
                    }
                    iIndex++;
                }
                if (fecHorFinTsModified) {
                    if (this.fecHorFinTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, this.fecHorFinTs);
                    }
                    iIndex++;
                }
                if (potNominalModified) {
                    if (this.potNominalNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {
                        psUpdate.setDouble(iIndex, this.potNominal);
                    }
                    iIndex++;
                }
                if (potDisponibleModified) {
                    if (this.potDisponibleNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {
                        psUpdate.setDouble(iIndex, this.potDisponible);
                    }
                    iIndex++;
                }
                if (potIndisponibleModified) {
                    if (this.potIndisponibleNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {
                        psUpdate.setDouble(iIndex, this.potIndisponible);
                    }
                    iIndex++;
                }
                if (eneIndisponibleModified) {
                    if (this.eneIndisponibleNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {
                        psUpdate.setDouble(iIndex, this.eneIndisponible);
                    }
                    iIndex++;
                }
                if (numOrdenModified) {
                    if (this.numOrdenNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.numOrden);
                    }
                    iIndex++;
                }
                if (idDegeTramosModified) {
                    if (this.idDegeTramosNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idDegeTramos);
                    }
                    iIndex++;
                }
                if (idTernaModified) {
                    if (this.idTernaNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.idTerna);
                    }
                    iIndex++;
                }
                if (tipoIndGisModified) {
                    if (this.tipoIndGisNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.tipoIndGis);
                    }
                    iIndex++;
                }
                if (statusIndGisModified) {
                    if (this.statusIndGisNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.statusIndGis);
                    }
                    iIndex++;
                }
                if (tipoFermataTempoModified) {
                    if (this.tipoFermataTempoNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.tipoFermataTempo);
                    }
                    iIndex++;
                }
                if (idDegeTramosReposModified) {
                    if (this.idDegeTramosReposNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idDegeTramosRepos);
                    }
                    iIndex++;
                }
                if (tipoInspeccionModified) {
                    if (this.tipoInspeccionNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.tipoInspeccion);
                    }
                    iIndex++;
                }
                if (acumModified) {
                    if (this.acumNull) {
                        // NULL, true and false map to a typed NULL, 1 and 0, as in insert.
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else if (this.acum) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    }
                    iIndex++;
                }
                if (vaporModified) {
                    if (this.vaporNull) {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    } else {
                        psUpdate.setDouble(iIndex, this.vapor);
                    }
                    iIndex++;
                }
                // The key is bound last, after every SET placeholder, from the field's current
                // value. iIndex equals the number of modified columns plus one at this point.
                psUpdate.setLong(iIndex, this.idDegeTramosCamb);
                iIndex++;
                // Zero rows means no row matched the key. That case is raised as
                // GcgcCorruptedRegisterException, and the Modified flags are kept because the
                // reset below is skipped.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_TRAMOS_CAMBIOS");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            // Runs only after at least one row was changed, so the object then holds no pending
            // changes.
            resetModifiedFlags();
        }
        // True is returned both when a row was updated and when there was nothing to update.
        return true;
    }

    /**
     * Delete the row in the database
     * 
     * @param _connection java.sql.Connection
     * @return boolean
     * @throws SQLException, GcgcCorruptedRegisterException
     * 
     * @see java.sql.SQLException
     * @see isf.persistence.GcgcCorruptedRegisterException
     */
    public boolean delete(Connection _connection)
    throws SQLException, GcgcCorruptedRegisterException
    {
        // Deletes by the key field alone and ignores every other column and flag.
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement("DELETE FROM CENOPE_DEGE_TRAMOS_CAMBIOS WHERE ID_DEGE_TRAMOS_CAMB=?");
            // The post-increment binds index 1 and leaves iIndex at 2. Nothing else is bound.
            ps.setLong(iIndex++, this.idDegeTramosCamb);
            // Zero rows removed is raised as GcgcCorruptedRegisterException, with the same message
            // text update uses.
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_TRAMOS_CAMBIOS");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Marks every column as changed, so the in-memory object can be written back whole with
        // insert after the row is gone.
        setModifiedFlags();
        return true;
    }
    
    /**
     * Method 'read'
     * 
     * @param _connection java.sql.Connection
     * @param _idDegeTramosCamb long
     * @return CenopeDegeTramosCambios
     * @throws SQLException
     * 
     * @see java.sql.SQLException
     */
    public static CenopeDegeTramosCambios read(Connection _connection, long _idDegeTramosCamb)
    throws SQLException
    {
        // Returns null, not an exception, when no row has the given key.
        CenopeDegeTramosCambios refCenopeDegeTramosCambios = new CenopeDegeTramosCambios();
        PreparedStatement ps = null;
        int iIndex = 1;
        // Selects all columns so loadResultSet can find each one by name.
        ps = _connection.prepareStatement("SELECT * FROM CENOPE_DEGE_TRAMOS_CAMBIOS WHERE ID_DEGE_TRAMOS_CAMB=?");
        ps.setLong(iIndex++, _idDegeTramosCamb);
        ResultSet rs = ps.executeQuery();
        // Only the first row is loaded. Matching on the key yields at most one row when the key is
        // unique.
        if (rs.next()) {
            refCenopeDegeTramosCambios.loadResultSet(rs);
        } else {
            refCenopeDegeTramosCambios = null;
        }
        // Under JDBC, closing the statement also closes the ResultSet it produced.
        ps.close();
        return refCenopeDegeTramosCambios;
    }
    
    /**
     * Method 'loadResultSet'.
     * Loads the row primitives with the values in the form of ResultSet
     * 
     * @param _rs java.sql.ResultSet
     * @throws SQLException
     * 
     * @see java.sql.SQLException
     */
    public void loadResultSet(ResultSet _rs)
    throws SQLException
    {
        // Each wasNull call reports on the getter just before it, so every read must be followed
        // directly by its wasNull. getLong and getDouble return 0 on NULL, which matches what the
        // setNull methods leave in the fields.
        this.idDegeTramosCamb = _rs.getLong("ID_DEGE_TRAMOS_CAMB");
        this.idDegeTramosCambNull = _rs.wasNull();
        this.codUsuAct = _rs.getString("COD_USU_ACT");
        this.codUsuActNull = _rs.wasNull();
        // Probes with getDate, then reads again with getTimestamp so the time of day is kept.
        // wasNull reports on whichever call ran last, which gives the right flag on both branches.
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            this.fecHorAct = new Date((_rs.getTimestamp("FEC_HOR_ACT")).getTime());
        } else {
            this.fecHorAct = null;
        }
        this.fecHorActNull = _rs.wasNull();
        this.idDegeDescargo = _rs.getLong("ID_DEGE_DESCARGO");
        this.idDegeDescargoNull = _rs.wasNull();
        this.idDegeDetalle = _rs.getLong("ID_DEGE_DETALLE");
        this.idDegeDetalleNull = _rs.wasNull();
        // A non-null value is fetched a second time to store it. When the value is null, the first
        // getTimestamp call is the last one, so wasNull is true.
        if (_rs.getTimestamp("FEC_HOR_INI_TS") != null) {
            this.fecHorIniTs = _rs.getTimestamp("FEC_HOR_INI_TS");
        } else {
            this.fecHorIniTs = null;
        }
        this.fecHorIniTsNull = _rs.wasNull();
        if (_rs.getTimestamp("FEC_HOR_FIN_TS") != null) {
            this.fecHorFinTs = _rs.getTimestamp("FEC_HOR_FIN_TS");
        } else {
            this.fecHorFinTs = null;
        }
        this.fecHorFinTsNull = _rs.wasNull();
        this.potNominal = _rs.getDouble("POT_NOMINAL");
        this.potNominalNull = _rs.wasNull();
        this.potDisponible = _rs.getDouble("POT_DISPONIBLE");
        this.potDisponibleNull = _rs.wasNull();
        this.potIndisponible = _rs.getDouble("POT_INDISPONIBLE");
        this.potIndisponibleNull = _rs.wasNull();
        this.eneIndisponible = _rs.getDouble("ENE_INDISPONIBLE");
        this.eneIndisponibleNull = _rs.wasNull();
        this.numOrden = _rs.getLong("NUM_ORDEN");
        this.numOrdenNull = _rs.wasNull();
        this.idDegeTramos = _rs.getLong("ID_DEGE_TRAMOS");
        this.idDegeTramosNull = _rs.wasNull();
        this.idTerna = _rs.getString("ID_TERNA");
        this.idTernaNull = _rs.wasNull();
        this.tipoIndGis = _rs.getString("TIPO_IND_GIS");
        this.tipoIndGisNull = _rs.wasNull();
        this.statusIndGis = _rs.getString("STATUS_IND_GIS");
        this.statusIndGisNull = _rs.wasNull();
        this.tipoFermataTempo = _rs.getString("TIPO_FERMATA_TEMPO");
        this.tipoFermataTempoNull = _rs.wasNull();
        this.idDegeTramosRepos = _rs.getLong("ID_DEGE_TRAMOS_REPOS");
        this.idDegeTramosReposNull = _rs.wasNull();
        this.tipoInspeccion = _rs.getString("TIPO_INSPECCION");
        this.tipoInspeccionNull = _rs.wasNull();
        // getBoolean maps the 1 or 0 written by insert and update to true or false. A NULL yields
        // false, with acumNull set.
        this.acum = _rs.getBoolean("ACUM");
        this.acumNull = _rs.wasNull();
        this.vapor = _rs.getDouble("VAPOR");
        this.vaporNull = _rs.wasNull();
        // The loaded object has no pending changes, so an update right after loading issues no
        // SQL.
        resetModifiedFlags();
    }
    
    /**
     * Method 'search'
     * 
     * @param _connection java.sql.Connection
     * @param _where String
     * @param _sort String
     * @return java.util.Vector
     * @throws SQLException
     * 
     * @see java.sql.SQLException
     */
    public static Vector search(Connection _connection, String _where, String _sort)
    throws SQLException
    {
        // The WHERE and ORDER BY fragments are appended to the SQL text verbatim, not bound as
        // parameters. A null or blank fragment is skipped. For example, a where of
        // ID_DEGE_DESCARGO=5 and a sort of NUM_ORDEN give SELECT * FROM CENOPE_DEGE_TRAMOS_CAMBIOS
        // WHERE ID_DEGE_DESCARGO=5, two spaces, ORDER BY NUM_ORDEN.
        String query = "SELECT * FROM CENOPE_DEGE_TRAMOS_CAMBIOS ";
        // trim only decides whether a fragment counts as present. The untrimmed text is what gets
        // appended.
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }
        //Creates the statement
        Statement myStatement = _connection.createStatement();
        //Executes the query
        ResultSet ls_rs = myStatement.executeQuery(query);
        // Loads the data in the vector of objects
        Vector myCenopeDegeTramosCambioses = new Vector();
        // Builds a new object for each row. The Vector is empty, not null, when nothing matches,
        // and it holds objects in the order the query returns them.
        while (ls_rs.next()) {
            CenopeDegeTramosCambios myCenopeDegeTramosCambios = new CenopeDegeTramosCambios();
            myCenopeDegeTramosCambios.loadResultSet(ls_rs);
            myCenopeDegeTramosCambioses.addElement(myCenopeDegeTramosCambios);
        }
        //closes the resources
        ls_rs.close();
        // The result set is closed before its statement. The loaded objects keep no link to
        // either.
        myStatement.close();
        return myCenopeDegeTramosCambioses;
    }
    

    /**
     * Method 'searchIterator'
     * 
     * @param _connection java.sql.Connection
     * @param _where String
     * @param _sort String
     * @return isf.persistence.ISQLIterator
     * @throws SQLException
     * 
     * @see java.sql.SQLException
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
    throws SQLException
    {
        // Builds the same query text as search, but turns rows into objects only as the caller
        // asks for them.
        String query = "SELECT * FROM CENOPE_DEGE_TRAMOS_CAMBIOS ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }
        //Creates the statement
        Statement myStatement = _connection.createStatement();
        //Executes the query
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The iterator keeps the result set and its statement open until closed
        ISQLIterator itCenopeDegeTramosCambioses = new SQLIterator(ls_rs);
        // The caller now owns the Statement created above. Only the iterator's close releases it,
        // along with the cursor on the caller's connection.
        return itCenopeDegeTramosCambioses;
    }
    
    
    /**
     * Method 'countByCriteria'.
     * Returns the total of records in the table that fulfill the parameter conditions
     * 
     * @param _connection java.sql.Connection
     * @param _where java.lang.String
     * @return long
     * @throws SQLException
     * 
     * @see java.sql.SQLException
     */
    public static long countByCriteria(Connection _connection, String _where)
    throws SQLException
    {
        // COUNT(*) returns 0 when nothing matches. The WHERE text is appended as in search, and no
        // ORDER BY is possible here.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEGE_TRAMOS_CAMBIOS ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        //Creates the statement
        Statement myStatement = _connection.createStatement();
        //Executes the query
        ResultSet ls_rs = myStatement.executeQuery(query);
        // An aggregate with no GROUP BY always yields exactly one row, so next is called once
        // without checking its result.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        //closes the resources
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }
    
    
    /**
     * Method 'sumByCriteria'.
     * Returns the sum of a column for a record to meet the condition
     * 
     * @param _connection java.sql.Connection
     * @param _where java.lang.String
     * @param _columnName java.lang.String
     * @return double
     * @throws SQLException
     * 
     * @see java.sql.SQLException
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException
    {
        // The column name is also pasted into the SQL. Only the fixed names passed by the sum
        // methods reach this private helper. SUM over no rows is SQL NULL, which getDouble turns
        // into 0.0, so an empty match and a true zero total look alike.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DEGE_TRAMOS_CAMBIOS ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        //Creates the statement
        Statement myStatement = _connection.createStatement();
        //Executes the query
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        // Read by the alias SUMATORY set in the query above. Renaming one requires renaming the
        // other.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        //closes the resources
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Method 'functionByCriteria'.
     * Returns the function applied to a column for a record to meet the condition
     * 
     * @param _connection java.sql.Connection
     * @param _where java.lang.String
     * @param _columnName java.lang.String
     * @param _function java.lang.String
     * @return Object
     * @throws SQLException
     * 
     * @see java.sql.SQLException
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
    throws SQLException
    {
        // Builds FUNCTION(column) from both strings. For example, MAX over POT_NOMINAL gives
        // SELECT MAX(POT_NOMINAL) AS CALCULATION FROM CENOPE_DEGE_TRAMOS_CAMBIOS, followed by any
        // WHERE.
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DEGE_TRAMOS_CAMBIOS ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        //Creates the statement
        Statement myStatement = _connection.createStatement();
        //Executes the query
        ResultSet ls_rs = myStatement.executeQuery(query);
        // Stays null if the query returns no row. An aggregate over zero matching rows instead
        // returns one row holding NULL, which getObject also gives back as null.
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            // Normalises two driver types. A BigDecimal becomes a Double, for example 12.50
            // becomes 12.5, and a Timestamp becomes a java.sql.Date with the same milliseconds.
            // Any other type passes through unchanged.
            if (obj_result instanceof java.math.BigDecimal) {
                obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
            } else if (obj_result instanceof java.sql.Timestamp) {
                obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
            }
        }
        //closes the resources
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }
    
    
    /**
     * Method 'maxByCriteria'.
     * Returns the maximum value of a column for a record to meet the condition
     * 
     * @param _connection java.sql.Connection
     * @param _where java.lang.String
     * @param _columnName java.lang.String
     * @return Object
     * @throws SQLException
     * 
     * @see java.sql.SQLException
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException
    {
        // Unlike the sum methods, this is public and takes the column name from the caller. That
        // name goes straight into the SQL, so it must be a valid column or expression for this
        // table.
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }
    
    
    /**
     * Method 'minByCriteria'.
     * Returns the minimum value of a column for a record to meet the condition
     * 
     * @param _connection java.sql.Connection
     * @param _where java.lang.String
     * @param _columnName java.lang.String
     * @return Object
     * @throws SQLException
     * 
     * @see java.sql.SQLException
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException
    {
        // Same path as maxByCriteria with MIN. Both return null, not zero, when no value exists.
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Method 'newId'.
     * Generates and assigns a new id for the idDegeTramosCamb column.
     * 
     * @param _connection java.sql.Connection
     * @throws SQLException
     * 
     * @see java.sql.SQLException
     */
    public void newId(Connection _connection)
    throws SQLException
    {
        // Asks the default generator held by SequenceGeneratorManager for a value of sequence
        // CENOPE_SEQ_DEGE_TRAMOS_CAMBIOS, passing this class's name and the caller's connection.
        // The value is stored through setIdDegeTramosCamb, so the key becomes non-null and
        // modified for the next insert.
        setIdDegeTramosCamb(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DEGE_TRAMOS_CAMBIOS", this.getClass().getName(), _connection));
    }

    /**
     * Method 'newId'.
     * Generates and assigns a new id for the idDegeTramosCamb column (using a Pool connection)
     * 
     * @throws SQLException
     * 
     * @see java.sql.SQLException
     */
    public void newId()
    throws SQLException
    {
        // Borrows a connection from the shared Pool only for the sequence call. The finally block
        // returns it even when the call fails.
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            // conn is still null if getConnection threw, in which case there is nothing to give
            // back to the pool.
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }
    
    
    /**
     * Wraps an open ResultSet with one row of look-ahead. ne records whether the cursor sits on a
     * row not yet returned.
     */
    protected static class SQLIterator implements ISQLIterator
    {
        ResultSet rs;
        boolean ne;
        public SQLIterator(ResultSet _rs)
        throws SQLException
        {
            rs = _rs;
            // Moves to the first row at construction, so an empty result is known at once and
            // hasNext needs no database call.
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
            // Loads the current row and only then advances, so the returned object reflects the
            // row before the move. Calling next past the end throws NoSuchElementException.
            if (hasNext()) {
                CenopeDegeTramosCambios myCenopeDegeTramosCambios = new CenopeDegeTramosCambios();
                myCenopeDegeTramosCambios.loadResultSet(rs);
                ne = rs.next();
                return myCenopeDegeTramosCambios;
            } else {
                throw new NoSuchElementException();
            }
        }
        
        public void close()
        throws SQLException
        {
            // The statement is fetched before the result set is closed, because getStatement on a
            // closed ResultSet throws SQLException. Closing it then releases the statement created
            // in searchIterator.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
    
    /**
     * Holds the same column list and placeholder order as the statement text that insertAll
     * prepares.
     */
    private static final String SQL_INSERT_ALL =
        "INSERT INTO CENOPE_DEGE_TRAMOS_CAMBIOS(ID_DEGE_TRAMOS_CAMB,COD_USU_ACT,FEC_HOR_ACT,ID_DEGE_DESCARGO,ID_DEGE_DETALLE,FEC_HOR_INI_TS,FEC_HOR_FIN_TS,POT_NOMINAL,POT_DISPONIBLE,POT_INDISPONIBLE,ENE_INDISPONIBLE,NUM_ORDEN,ID_DEGE_TRAMOS,ID_TERNA,TIPO_IND_GIS,STATUS_IND_GIS,TIPO_FERMATA_TEMPO,ID_DEGE_TRAMOS_REPOS,TIPO_INSPECCION,ACUM,VAPOR) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Same text as the statement that delete prepares, with the key as its only parameter.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_DEGE_TRAMOS_CAMBIOS WHERE ID_DEGE_TRAMOS_CAMB=?";
    /**
     * Same text as the statement that read prepares. It selects every column, so loadResultSet can
     * work on its result.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_DEGE_TRAMOS_CAMBIOS WHERE ID_DEGE_TRAMOS_CAMB=?";
}
