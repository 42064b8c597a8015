/*
 * Maps one row of table CENSHP_CARGA to a mutable object and moves it to and from the database
 * over JDBC. Every column is held as a value with a null flag and a modified flag: setters raise
 * both, loadResultSet fills them from a row and clears the modified flags, and insert and update
 * build their SQL only from the columns flagged as modified. OPTIMIST_LOCK carries a version
 * counter. Inserts write 1, each update advances it and matches the old value in its WHERE clause,
 * and delete also matches it, so a row changed elsewhere makes update or delete throw
 * GcgcCorruptedRegisterException. Static helpers read a row by key, search with a caller-supplied
 * WHERE fragment (returning a Vector or a row-by-row iterator), and compute COUNT, SUM, MAX or MIN
 * over the table, while newId draws the key from the CENSHP_SEQ_CARGA sequence.
 */
package com.cydenex.ocen.shp.persistence;

import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Instances are not tied to a connection: every database method takes a Connection from the
 * caller, except the no-argument newId, which borrows one from the pool. None of the methods here
 * commits or rolls back, so transaction boundaries are left to the caller.
 */
public class CenshpCarga
{
    // ===== SQL statements ================================================================================
    private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_CARGA(ID_CARGA,COD_CARGA,F_SC,ESTADO,ID_BUQUE,FEC_HOR_ACT,COD_USUARIO_ACT,CARGO,CONDICIONES_REF,PAIS,PUERTO,LNG_DENSIDAD,LNG_HHV,LNG_HHV_MJ_M3,VOLUMEN,VOLUMEN_MEDIDO,BOIL_OFF_RETORNADO,BOIL_OFF_DENSIDAD,BOIL_OFF_VOLUMEN,BOIL_OFF_ENERGIA,BOIL_OFF_CONSUMO,WOBBE,K1,K2,MASA,MASA2,ENERGIA,ENERGIA2,LNG_CONSUMIDO,CONSUMO_ENERGIA,MASA_FINAL,ENERGIA_FINAL,FEC_HOR_CREACION,PROGRAMA_ACT,VOLUMEN_PROG,LNG_PESO_MOLECULAR,BOIL_PESO_MOLECULAR,LNG_DENSIDAD_COND_REF,RATIO_EXPANSION,P_REVAP,BOIL_WOBBE,MASA_PURGE,VOLUMEN_PURGE,ENERGIA_PURGE,NG_DENSIDAD,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Deletion matches both the key and the version counter. A row whose OPTIMIST_LOCK has moved
     * on since this object last read or wrote it is therefore left alone, and delete turns that
     * zero-row result into an exception.
     */
    private static final String SQL_DELETE = "DELETE FROM CENSHP_CARGA WHERE ID_CARGA=? AND OPTIMIST_LOCK=?";
    /**
     * SELECT * is used so that loadResultSet can fetch every column by name; search and the
     * iterator also select every column and feed rows to the same loader.
     */
    private static final String SQL_READ   = "SELECT * FROM CENSHP_CARGA WHERE ID_CARGA=?";

    // ===== Attributes ====================================================================================
    private long idCarga;
    /**
     * Together with idCarga above, this follows the pattern used for every column: a value field,
     * a Null flag and a Modified flag. The Null flag starts true, so a fresh object has all
     * columns null. The Modified flag starts false, so insert and update leave the column out
     * until a setter touches it. Primitive fields hold 0 while their Null flag is set, so callers
     * must check isNullX rather than compare the value with zero.
     */
    private boolean idCargaNull=true;
    private boolean idCargaModified=false;
    private String codCarga;
    private boolean codCargaNull=true;
    private boolean codCargaModified=false;
    private String fSc;
    private boolean fScNull=true;
    private boolean fScModified=false;
    private long estado;
    private boolean estadoNull=true;
    private boolean estadoModified=false;
    private long idBuque;
    private boolean idBuqueNull=true;
    private boolean idBuqueModified=false;
    /**
     * Update timestamp. insert and update fill it with the current time when the caller has not
     * set it since the last load or write.
     */
    private Date fecHorAct;
    private boolean fecHorActNull=true;
    private boolean fecHorActModified=false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull=true;
    private boolean codUsuarioActModified=false;
    /**
     * Version counter for optimistic locking. insert and insertAll set it to 1, and update moves
     * it through 1 to 99 and then wraps back to 1. insert and update always write OPTIMIST_LOCK
     * themselves, whatever this column's Modified flag says.
     */
    private long optimistLock;
    private boolean optimistLockNull=true;
    private boolean optimistLockModified=false;
    private String cargo;
    private boolean cargoNull=true;
    private boolean cargoModified=false;
    private long condicionesRef;
    private boolean condicionesRefNull=true;
    private boolean condicionesRefModified=false;
    private String pais;
    private boolean paisNull=true;
    private boolean paisModified=false;
    private long puerto;
    private boolean puertoNull=true;
    private boolean puertoModified=false;
    private double lngDensidad;
    private boolean lngDensidadNull=true;
    private boolean lngDensidadModified=false;
    private double lngHhv;
    private boolean lngHhvNull=true;
    private boolean lngHhvModified=false;
    private double lngHhvMjM3;
    private boolean lngHhvMjM3Null=true;
    private boolean lngHhvMjM3Modified=false;
    private double volumen;
    private boolean volumenNull=true;
    private boolean volumenModified=false;
    private double volumenMedido;
    private boolean volumenMedidoNull=true;
    private boolean volumenMedidoModified=false;
    private double boilOffRetornado;
    private boolean boilOffRetornadoNull=true;
    private boolean boilOffRetornadoModified=false;
    private double boilOffDensidad;
    private boolean boilOffDensidadNull=true;
    private boolean boilOffDensidadModified=false;
    private double boilOffVolumen;
    private boolean boilOffVolumenNull=true;
    private boolean boilOffVolumenModified=false;
    private double boilOffEnergia;
    private boolean boilOffEnergiaNull=true;
    private boolean boilOffEnergiaModified=false;
    private double boilOffConsumo;
    private boolean boilOffConsumoNull=true;
    private boolean boilOffConsumoModified=false;
    private double wobbe;
    private boolean wobbeNull=true;
    private boolean wobbeModified=false;
    private double k1;
    private boolean k1Null=true;
    private boolean k1Modified=false;
    private double k2;
    private boolean k2Null=true;
    private boolean k2Modified=false;
    private double masa;
    private boolean masaNull=true;
    private boolean masaModified=false;
    private double masa2;
    private boolean masa2Null=true;
    private boolean masa2Modified=false;
    private double energia;
    private boolean energiaNull=true;
    private boolean energiaModified=false;
    private double energia2;
    private boolean energia2Null=true;
    private boolean energia2Modified=false;
    private double lngConsumido;
    private boolean lngConsumidoNull=true;
    private boolean lngConsumidoModified=false;
    private double consumoEnergia;
    private boolean consumoEnergiaNull=true;
    private boolean consumoEnergiaModified=false;
    private double masaFinal;
    private boolean masaFinalNull=true;
    private boolean masaFinalModified=false;
    private double energiaFinal;
    private boolean energiaFinalNull=true;
    private boolean energiaFinalModified=false;
    /**
     * Creation date. It is the only column whose plain setter passes the value through a helper
     * before storing it.
     */
    private Date fecHorCreacion;
    private boolean fecHorCreacionNull=true;
    private boolean fecHorCreacionModified=false;
    private String programaAct;
    private boolean programaActNull=true;
    private boolean programaActModified=false;
    private double volumenProg;
    private boolean volumenProgNull=true;
    private boolean volumenProgModified=false;
    private double lngPesoMolecular;
    private boolean lngPesoMolecularNull=true;
    private boolean lngPesoMolecularModified=false;
    private double boilPesoMolecular;
    private boolean boilPesoMolecularNull=true;
    private boolean boilPesoMolecularModified=false;
    private double lngDensidadCondRef;
    private boolean lngDensidadCondRefNull=true;
    private boolean lngDensidadCondRefModified=false;
    private double ratioExpansion;
    private boolean ratioExpansionNull=true;
    private boolean ratioExpansionModified=false;
    private double pRevap;
    private boolean pRevapNull=true;
    private boolean pRevapModified=false;
    private double boilWobbe;
    private boolean boilWobbeNull=true;
    private boolean boilWobbeModified=false;
    private double masaPurge;
    private boolean masaPurgeNull=true;
    private boolean masaPurgeModified=false;
    private double volumenPurge;
    private boolean volumenPurgeNull=true;
    private boolean volumenPurgeModified=false;
    private double energiaPurge;
    private boolean energiaPurgeNull=true;
    private boolean energiaPurgeModified=false;
    private double ngDensidad;
    private boolean ngDensidadNull=true;
    private boolean ngDensidadModified=false;

    // ===== Setters / Getters =============================================================================
    public long getIdCarga()
    {
        // For a null key this returns 0, so isNullIdCarga is the only reliable way to know whether
        // a key has been assigned.
        return idCarga;
    }
    /**
     * Marks the key as set and modified, so insert writes it. update also binds the current value
     * of this field in its WHERE clause, so changing the key on a loaded object makes the next
     * update target the row with the new key.
     */
    public void setIdCarga(long _idCarga)
    {
        idCarga=_idCarga;
        idCargaModified=true;
        idCargaNull=false;
    }
    /**
     * Stores 0 and sets the null flag, but still raises the Modified flag, so insert and update
     * bind SQL NULL for ID_CARGA rather than skipping it. delete and the WHERE clause of update
     * bind the 0 itself, because they do not consult the null flag.
     */
    public void setNullIdCarga()
    {
        idCarga=0;
        idCargaModified=true;
        idCargaNull=true;
    }
    /**
     * Delegates to sumByCriteria and returns a double even for this long column. The result is 0.0
     * when no row matches, because SQL SUM over no rows yields NULL and getDouble maps NULL to 0.
     */
    public static double sumIdCarga(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"ID_CARGA");
    }
    public boolean isNullIdCarga()
    {
        return idCargaNull;
    }

    /**
     * Returns an empty string both when the column is null and when it holds the literal text
     * "null", so a caller cannot tell either case from a real empty value here. isNullCodCarga
     * reports only the real null state: it stays false for the literal text.
     */
    public String getCodCarga()
    {
        if(codCarga==null)
        {
            return "";
        }
        if(codCarga.equals("null"))
        {
            return "";
        }
        return codCarga;
    }
    /**
     * Passing null is accepted and has the same effect as setNullCodCarga, because the null flag
     * is taken from the argument.
     */
    public void setCodCarga(String _codCarga)
    {
        codCarga=_codCarga;
        codCargaModified=true;
        codCargaNull=(codCarga==null);
    }
    public void setNullCodCarga()
    {
        // A null is stored as a real null reference. The getter then yields an empty string while
        // isNullCodCarga returns true.
        codCarga=null;
        codCargaModified=true;
        codCargaNull=true;
    }
    public boolean isNullCodCarga()
    {
        return codCargaNull;
    }

    /**
     * Folds null and "null" to an empty string in the same way as getCodCarga. Because copy reads
     * through this getter, a stored literal "null" becomes an empty string in the copy.
     */
    public String getFSc()
    {
        if(fSc==null)
        {
            return "";
        }
        if(fSc.equals("null"))
        {
            return "";
        }
        return fSc;
    }
    /**
     * Any string is kept as given, with no trimming or length check. Insert and update bind it
     * with setString, or as VARCHAR NULL when the flag is set.
     */
    public void setFSc(String _fSc)
    {
        fSc=_fSc;
        fScModified=true;
        fScNull=(fSc==null);
    }
    public void setNullFSc()
    {
        fSc=null;
        fScModified=true;
        fScNull=true;
    }
    public boolean isNullFSc()
    {
        return fScNull;
    }

    public long getEstado()
    {
        return estado;
    }
    /**
     * Any long is accepted with no range check. The value is bound with setLong, or as NUMERIC
     * NULL after setNullEstado.
     */
    public void setEstado(long _estado)
    {
        estado=_estado;
        estadoModified=true;
        estadoNull=false;
    }
    public void setNullEstado()
    {
        estado=0;
        estadoModified=true;
        estadoNull=true;
    }
    /**
     * Example: sumEstado(conn, "ID_BUQUE=7") runs SELECT SUM(ESTADO) AS SUMATORY FROM CENSHP_CARGA
     * WHERE ID_BUQUE=7, with the fragment inserted verbatim.
     */
    public static double sumEstado(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"ESTADO");
    }
    public boolean isNullEstado()
    {
        return estadoNull;
    }

    public long getIdBuque()
    {
        return idBuque;
    }
    /**
     * Sets the value and clears the null flag, even for 0. A zero is therefore written as 0, not
     * as NULL.
     */
    public void setIdBuque(long _idBuque)
    {
        idBuque=_idBuque;
        idBuqueModified=true;
        idBuqueNull=false;
    }
    public void setNullIdBuque()
    {
        idBuque=0;
        idBuqueModified=true;
        idBuqueNull=true;
    }
    public static double sumIdBuque(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"ID_BUQUE");
    }
    public boolean isNullIdBuque()
    {
        return idBuqueNull;
    }

    /**
     * Returns the stored Date instance itself, not a copy. Changing it through the returned
     * reference alters this object without raising the Modified flag.
     */
    public Date getFecHorAct()
    {
        return fecHorAct;
    }
    /**
     * Stores the reference as given. Setting it before insert or update stops those methods from
     * replacing it with the current time, because they stamp it only while fecHorActModified is
     * false.
     */
    public void setFecHorAct(Date _fecHorAct)
    {
        fecHorAct=_fecHorAct;
        fecHorActModified=true;
        fecHorActNull=(fecHorAct==null);
    }
    /**
     * Has the same effect as setFecHorAct: the value is stored unchanged and both flags are
     * updated. Unlike the creation-date pair, neither variant passes the value through a helper.
     */
    public void setFecHorActExtended(Date _fecHorAct)
    {
        fecHorAct=_fecHorAct;
        fecHorActModified=true;
        fecHorActNull=(fecHorAct==null);
    }
    public void setNullFecHorAct()
    {
        fecHorAct=null;
        fecHorActModified=true;
        fecHorActNull=true;
    }
    public boolean isNullFecHorAct()
    {
        return fecHorActNull;
    }

    public String getCodUsuarioAct()
    {
        if(codUsuarioAct==null)
        {
            return "";
        }
        if(codUsuarioAct.equals("null"))
        {
            return "";
        }
        return codUsuarioAct;
    }
    /**
     * A null argument leaves the column null but still marked modified, so the next insert or
     * update writes NULL to COD_USUARIO_ACT.
     */
    public void setCodUsuarioAct(String _codUsuarioAct)
    {
        codUsuarioAct=_codUsuarioAct;
        codUsuarioActModified=true;
        codUsuarioActNull=(codUsuarioAct==null);
    }
    public void setNullCodUsuarioAct()
    {
        codUsuarioAct=null;
        codUsuarioActModified=true;
        codUsuarioActNull=true;
    }
    public boolean isNullCodUsuarioAct()
    {
        return codUsuarioActNull;
    }

    /**
     * Returns 0 for a fresh object. The lock gets a value only from insert, insertAll, update,
     * loadResultSet or an explicit setter call.
     */
    public long getOptimistLock()
    {
        return optimistLock;
    }
    /**
     * update and delete use this value as the version they expect to find in the row. Setting it
     * by hand on a loaded object makes the next update or delete match only a row holding that
     * version.
     */
    public void setOptimistLock(long _optimistLock)
    {
        optimistLock=_optimistLock;
        optimistLockModified=true;
        optimistLockNull=false;
    }
    public void setNullOptimistLock()
    {
        optimistLock=0;
        optimistLockModified=true;
        optimistLockNull=true;
    }
    /**
     * Sums the version counters, which lie between 1 and 99 for rows written by insert and update
     * in this class.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
    }
    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }

    /**
     * Folds null and the text "null" to an empty string, like the other string getters.
     */
    public String getCargo()
    {
        if(cargo==null)
        {
            return "";
        }
        if(cargo.equals("null"))
        {
            return "";
        }
        return cargo;
    }
    public void setCargo(String _cargo)
    {
        cargo=_cargo;
        cargoModified=true;
        cargoNull=(cargo==null);
    }
    public void setNullCargo()
    {
        cargo=null;
        cargoModified=true;
        cargoNull=true;
    }
    public boolean isNullCargo()
    {
        return cargoNull;
    }

    public long getCondicionesRef()
    {
        return condicionesRef;
    }
    /**
     * Stored and bound as a long (NUMERIC when null). Only numeric columns like this one have a
     * sum helper; the string and date columns have none.
     */
    public void setCondicionesRef(long _condicionesRef)
    {
        condicionesRef=_condicionesRef;
        condicionesRefModified=true;
        condicionesRefNull=false;
    }
    public void setNullCondicionesRef()
    {
        condicionesRef=0;
        condicionesRefModified=true;
        condicionesRefNull=true;
    }
    public static double sumCondicionesRef(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"CONDICIONES_REF");
    }
    public boolean isNullCondicionesRef()
    {
        return condicionesRefNull;
    }

    public String getPais()
    {
        if(pais==null)
        {
            return "";
        }
        if(pais.equals("null"))
        {
            return "";
        }
        return pais;
    }
    /**
     * Passing null sets both flags the same way setNullPais does.
     */
    public void setPais(String _pais)
    {
        pais=_pais;
        paisModified=true;
        paisNull=(pais==null);
    }
    public void setNullPais()
    {
        pais=null;
        paisModified=true;
        paisNull=true;
    }
    public boolean isNullPais()
    {
        return paisNull;
    }

    /**
     * For a null column this returns 0, which is the value setNullPuerto stores and the value
     * getLong yields on load. Use isNullPuerto to tell it apart from a real 0.
     */
    public long getPuerto()
    {
        return puerto;
    }
    public void setPuerto(long _puerto)
    {
        puerto=_puerto;
        puertoModified=true;
        puertoNull=false;
    }
    public void setNullPuerto()
    {
        puerto=0;
        puertoModified=true;
        puertoNull=true;
    }
    public static double sumPuerto(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"PUERTO");
    }
    public boolean isNullPuerto()
    {
        return puertoNull;
    }

    /**
     * Double columns are bound with setDouble, or with Types.DOUBLE when null. On load, getDouble
     * returns 0 for SQL NULL, which is why loadResultSet takes the null flag from wasNull right
     * after each read.
     */
    public double getLngDensidad()
    {
        return lngDensidad;
    }
    public void setLngDensidad(double _lngDensidad)
    {
        lngDensidad=_lngDensidad;
        lngDensidadModified=true;
        lngDensidadNull=false;
    }
    public void setNullLngDensidad()
    {
        lngDensidad=0;
        lngDensidadModified=true;
        lngDensidadNull=true;
    }
    public static double sumLngDensidad(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"LNG_DENSIDAD");
    }
    public boolean isNullLngDensidad()
    {
        return lngDensidadNull;
    }

    public double getLngHhv()
    {
        return lngHhv;
    }
    public void setLngHhv(double _lngHhv)
    {
        lngHhv=_lngHhv;
        lngHhvModified=true;
        lngHhvNull=false;
    }
    public void setNullLngHhv()
    {
        lngHhv=0;
        lngHhvModified=true;
        lngHhvNull=true;
    }
    public static double sumLngHhv(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"LNG_HHV");
    }
    public boolean isNullLngHhv()
    {
        return lngHhvNull;
    }

    public double getLngHhvMjM3()
    {
        return lngHhvMjM3;
    }
    public void setLngHhvMjM3(double _lngHhvMjM3)
    {
        lngHhvMjM3=_lngHhvMjM3;
        lngHhvMjM3Modified=true;
        lngHhvMjM3Null=false;
    }
    public void setNullLngHhvMjM3()
    {
        lngHhvMjM3=0;
        lngHhvMjM3Modified=true;
        lngHhvMjM3Null=true;
    }
    public static double sumLngHhvMjM3(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"LNG_HHV_MJ_M3");
    }
    public boolean isNullLngHhvMjM3()
    {
        return lngHhvMjM3Null;
    }

    public double getVolumen()
    {
        return volumen;
    }
    /**
     * Any double is accepted and bound as is. The null flag is cleared even for 0.0, so a zero
     * volume is stored as 0 rather than NULL.
     */
    public void setVolumen(double _volumen)
    {
        volumen=_volumen;
        volumenModified=true;
        volumenNull=false;
    }
    public void setNullVolumen()
    {
        volumen=0;
        volumenModified=true;
        volumenNull=true;
    }
    public static double sumVolumen(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"VOLUMEN");
    }
    public boolean isNullVolumen()
    {
        return volumenNull;
    }

    public double getVolumenMedido()
    {
        return volumenMedido;
    }
    public void setVolumenMedido(double _volumenMedido)
    {
        volumenMedido=_volumenMedido;
        volumenMedidoModified=true;
        volumenMedidoNull=false;
    }
    public void setNullVolumenMedido()
    {
        volumenMedido=0;
        volumenMedidoModified=true;
        volumenMedidoNull=true;
    }
    /**
     * Example: sumVolumenMedido(conn, null) sums the column over the whole table, because a null
     * or blank fragment adds no WHERE clause.
     */
    public static double sumVolumenMedido(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"VOLUMEN_MEDIDO");
    }
    public boolean isNullVolumenMedido()
    {
        return volumenMedidoNull;
    }

    public double getBoilOffRetornado()
    {
        return boilOffRetornado;
    }
    public void setBoilOffRetornado(double _boilOffRetornado)
    {
        boilOffRetornado=_boilOffRetornado;
        boilOffRetornadoModified=true;
        boilOffRetornadoNull=false;
    }
    public void setNullBoilOffRetornado()
    {
        boilOffRetornado=0;
        boilOffRetornadoModified=true;
        boilOffRetornadoNull=true;
    }
    public static double sumBoilOffRetornado(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"BOIL_OFF_RETORNADO");
    }
    public boolean isNullBoilOffRetornado()
    {
        return boilOffRetornadoNull;
    }

    public double getBoilOffDensidad()
    {
        return boilOffDensidad;
    }
    public void setBoilOffDensidad(double _boilOffDensidad)
    {
        boilOffDensidad=_boilOffDensidad;
        boilOffDensidadModified=true;
        boilOffDensidadNull=false;
    }
    public void setNullBoilOffDensidad()
    {
        boilOffDensidad=0;
        boilOffDensidadModified=true;
        boilOffDensidadNull=true;
    }
    public static double sumBoilOffDensidad(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"BOIL_OFF_DENSIDAD");
    }
    public boolean isNullBoilOffDensidad()
    {
        return boilOffDensidadNull;
    }

    public double getBoilOffVolumen()
    {
        return boilOffVolumen;
    }
    public void setBoilOffVolumen(double _boilOffVolumen)
    {
        boilOffVolumen=_boilOffVolumen;
        boilOffVolumenModified=true;
        boilOffVolumenNull=false;
    }
    public void setNullBoilOffVolumen()
    {
        boilOffVolumen=0;
        boilOffVolumenModified=true;
        boilOffVolumenNull=true;
    }
    public static double sumBoilOffVolumen(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"BOIL_OFF_VOLUMEN");
    }
    public boolean isNullBoilOffVolumen()
    {
        return boilOffVolumenNull;
    }

    public double getBoilOffEnergia()
    {
        return boilOffEnergia;
    }
    public void setBoilOffEnergia(double _boilOffEnergia)
    {
        boilOffEnergia=_boilOffEnergia;
        boilOffEnergiaModified=true;
        boilOffEnergiaNull=false;
    }
    public void setNullBoilOffEnergia()
    {
        boilOffEnergia=0;
        boilOffEnergiaModified=true;
        boilOffEnergiaNull=true;
    }
    public static double sumBoilOffEnergia(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"BOIL_OFF_ENERGIA");
    }
    public boolean isNullBoilOffEnergia()
    {
        return boilOffEnergiaNull;
    }

    public double getBoilOffConsumo()
    {
        return boilOffConsumo;
    }
    public void setBoilOffConsumo(double _boilOffConsumo)
    {
        boilOffConsumo=_boilOffConsumo;
        boilOffConsumoModified=true;
        boilOffConsumoNull=false;
    }
    public void setNullBoilOffConsumo()
    {
        boilOffConsumo=0;
        boilOffConsumoModified=true;
        boilOffConsumoNull=true;
    }
    public static double sumBoilOffConsumo(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"BOIL_OFF_CONSUMO");
    }
    public boolean isNullBoilOffConsumo()
    {
        return boilOffConsumoNull;
    }

    /**
     * Returns the stored double. It is 0 when isNullWobbe is true.
     */
    public double getWobbe()
    {
        return wobbe;
    }
    public void setWobbe(double _wobbe)
    {
        wobbe=_wobbe;
        wobbeModified=true;
        wobbeNull=false;
    }
    public void setNullWobbe()
    {
        wobbe=0;
        wobbeModified=true;
        wobbeNull=true;
    }
    public static double sumWobbe(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"WOBBE");
    }
    public boolean isNullWobbe()
    {
        return wobbeNull;
    }

    public double getK1()
    {
        return k1;
    }
    /**
     * Raises the Modified flag even when the new value equals the old one, so update always sends
     * K1 after this call.
     */
    public void setK1(double _k1)
    {
        k1=_k1;
        k1Modified=true;
        k1Null=false;
    }
    public void setNullK1()
    {
        k1=0;
        k1Modified=true;
        k1Null=true;
    }
    public static double sumK1(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"K1");
    }
    public boolean isNullK1()
    {
        return k1Null;
    }

    public double getK2()
    {
        return k2;
    }
    public void setK2(double _k2)
    {
        k2=_k2;
        k2Modified=true;
        k2Null=false;
    }
    public void setNullK2()
    {
        k2=0;
        k2Modified=true;
        k2Null=true;
    }
    public static double sumK2(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"K2");
    }
    public boolean isNullK2()
    {
        return k2Null;
    }

    public double getMasa()
    {
        return masa;
    }
    public void setMasa(double _masa)
    {
        masa=_masa;
        masaModified=true;
        masaNull=false;
    }
    /**
     * Stores 0 and sets the null flag. Because the Modified flag is raised too, the next insert or
     * update writes SQL NULL to MASA rather than leaving the column as it was.
     */
    public void setNullMasa()
    {
        masa=0;
        masaModified=true;
        masaNull=true;
    }
    public static double sumMasa(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"MASA");
    }
    public boolean isNullMasa()
    {
        return masaNull;
    }

    public double getMasa2()
    {
        return masa2;
    }
    public void setMasa2(double _masa2)
    {
        masa2=_masa2;
        masa2Modified=true;
        masa2Null=false;
    }
    public void setNullMasa2()
    {
        masa2=0;
        masa2Modified=true;
        masa2Null=true;
    }
    public static double sumMasa2(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"MASA2");
    }
    public boolean isNullMasa2()
    {
        return masa2Null;
    }

    public double getEnergia()
    {
        return energia;
    }
    public void setEnergia(double _energia)
    {
        energia=_energia;
        energiaModified=true;
        energiaNull=false;
    }
    public void setNullEnergia()
    {
        energia=0;
        energiaModified=true;
        energiaNull=true;
    }
    /**
     * Sums ENERGIA over the matching rows. Rows where ENERGIA is NULL are ignored by SUM, and an
     * all-NULL match returns 0.0.
     */
    public static double sumEnergia(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"ENERGIA");
    }
    public boolean isNullEnergia()
    {
        return energiaNull;
    }

    public double getEnergia2()
    {
        return energia2;
    }
    public void setEnergia2(double _energia2)
    {
        energia2=_energia2;
        energia2Modified=true;
        energia2Null=false;
    }
    public void setNullEnergia2()
    {
        energia2=0;
        energia2Modified=true;
        energia2Null=true;
    }
    public static double sumEnergia2(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"ENERGIA2");
    }
    public boolean isNullEnergia2()
    {
        return energia2Null;
    }

    public double getLngConsumido()
    {
        return lngConsumido;
    }
    public void setLngConsumido(double _lngConsumido)
    {
        lngConsumido=_lngConsumido;
        lngConsumidoModified=true;
        lngConsumidoNull=false;
    }
    public void setNullLngConsumido()
    {
        lngConsumido=0;
        lngConsumidoModified=true;
        lngConsumidoNull=true;
    }
    public static double sumLngConsumido(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"LNG_CONSUMIDO");
    }
    public boolean isNullLngConsumido()
    {
        return lngConsumidoNull;
    }

    public double getConsumoEnergia()
    {
        return consumoEnergia;
    }
    public void setConsumoEnergia(double _consumoEnergia)
    {
        consumoEnergia=_consumoEnergia;
        consumoEnergiaModified=true;
        consumoEnergiaNull=false;
    }
    public void setNullConsumoEnergia()
    {
        consumoEnergia=0;
        consumoEnergiaModified=true;
        consumoEnergiaNull=true;
    }
    public static double sumConsumoEnergia(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"CONSUMO_ENERGIA");
    }
    public boolean isNullConsumoEnergia()
    {
        return consumoEnergiaNull;
    }

    /**
     * Like the other double getters, returns 0 when the column is null.
     */
    public double getMasaFinal()
    {
        return masaFinal;
    }
    public void setMasaFinal(double _masaFinal)
    {
        masaFinal=_masaFinal;
        masaFinalModified=true;
        masaFinalNull=false;
    }
    public void setNullMasaFinal()
    {
        masaFinal=0;
        masaFinalModified=true;
        masaFinalNull=true;
    }
    public static double sumMasaFinal(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"MASA_FINAL");
    }
    public boolean isNullMasaFinal()
    {
        return masaFinalNull;
    }

    public double getEnergiaFinal()
    {
        return energiaFinal;
    }
    public void setEnergiaFinal(double _energiaFinal)
    {
        energiaFinal=_energiaFinal;
        energiaFinalModified=true;
        energiaFinalNull=false;
    }
    public void setNullEnergiaFinal()
    {
        energiaFinal=0;
        energiaFinalModified=true;
        energiaFinalNull=true;
    }
    public static double sumEnergiaFinal(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"ENERGIA_FINAL");
    }
    public boolean isNullEnergiaFinal()
    {
        return energiaFinalNull;
    }

    /**
     * Returns the stored reference, which may be null. isNullFecHorCreacion tracks the same state.
     */
    public Date getFecHorCreacion()
    {
        return fecHorCreacion;
    }
    public void setFecHorCreacion(Date _fecHorCreacion)
    {
        // Unlike setFecHorAct, this passes the value through
        // SQLLanguageHelper.simpleDateWithoutTime before storing it, and the null flag is taken
        // from the helper's result. setFecHorCreacionExtended stores the argument unchanged.
        fecHorCreacion=isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
        fecHorCreacionModified=true;
        fecHorCreacionNull=(fecHorCreacion==null);
    }
    public void setFecHorCreacionExtended(Date _fecHorCreacion)
    {
        // copy uses this variant, so the cloned date is not passed through the helper a second
        // time.
        fecHorCreacion=_fecHorCreacion;
        fecHorCreacionModified=true;
        fecHorCreacionNull=(fecHorCreacion==null);
    }
    public void setNullFecHorCreacion()
    {
        fecHorCreacion=null;
        fecHorCreacionModified=true;
        fecHorCreacionNull=true;
    }
    public boolean isNullFecHorCreacion()
    {
        return fecHorCreacionNull;
    }

    public String getProgramaAct()
    {
        if(programaAct==null)
        {
            return "";
        }
        if(programaAct.equals("null"))
        {
            return "";
        }
        return programaAct;
    }
    /**
     * Bound with setString, or as VARCHAR NULL when the flag is set. Its getter folds "null" to an
     * empty string like the other string getters.
     */
    public void setProgramaAct(String _programaAct)
    {
        programaAct=_programaAct;
        programaActModified=true;
        programaActNull=(programaAct==null);
    }
    public void setNullProgramaAct()
    {
        programaAct=null;
        programaActModified=true;
        programaActNull=true;
    }
    public boolean isNullProgramaAct()
    {
        return programaActNull;
    }

    public double getVolumenProg()
    {
        return volumenProg;
    }
    public void setVolumenProg(double _volumenProg)
    {
        volumenProg=_volumenProg;
        volumenProgModified=true;
        volumenProgNull=false;
    }
    public void setNullVolumenProg()
    {
        volumenProg=0;
        volumenProgModified=true;
        volumenProgNull=true;
    }
    public static double sumVolumenProg(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"VOLUMEN_PROG");
    }
    public boolean isNullVolumenProg()
    {
        return volumenProgNull;
    }

    public double getLngPesoMolecular()
    {
        return lngPesoMolecular;
    }
    public void setLngPesoMolecular(double _lngPesoMolecular)
    {
        lngPesoMolecular=_lngPesoMolecular;
        lngPesoMolecularModified=true;
        lngPesoMolecularNull=false;
    }
    public void setNullLngPesoMolecular()
    {
        lngPesoMolecular=0;
        lngPesoMolecularModified=true;
        lngPesoMolecularNull=true;
    }
    public static double sumLngPesoMolecular(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"LNG_PESO_MOLECULAR");
    }
    public boolean isNullLngPesoMolecular()
    {
        return lngPesoMolecularNull;
    }

    public double getBoilPesoMolecular()
    {
        return boilPesoMolecular;
    }
    public void setBoilPesoMolecular(double _boilPesoMolecular)
    {
        boilPesoMolecular=_boilPesoMolecular;
        boilPesoMolecularModified=true;
        boilPesoMolecularNull=false;
    }
    public void setNullBoilPesoMolecular()
    {
        boilPesoMolecular=0;
        boilPesoMolecularModified=true;
        boilPesoMolecularNull=true;
    }
    public static double sumBoilPesoMolecular(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"BOIL_PESO_MOLECULAR");
    }
    public boolean isNullBoilPesoMolecular()
    {
        return boilPesoMolecularNull;
    }

    public double getLngDensidadCondRef()
    {
        return lngDensidadCondRef;
    }
    public void setLngDensidadCondRef(double _lngDensidadCondRef)
    {
        lngDensidadCondRef=_lngDensidadCondRef;
        lngDensidadCondRefModified=true;
        lngDensidadCondRefNull=false;
    }
    public void setNullLngDensidadCondRef()
    {
        lngDensidadCondRef=0;
        lngDensidadCondRefModified=true;
        lngDensidadCondRefNull=true;
    }
    public static double sumLngDensidadCondRef(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"LNG_DENSIDAD_COND_REF");
    }
    public boolean isNullLngDensidadCondRef()
    {
        return lngDensidadCondRefNull;
    }

    public double getRatioExpansion()
    {
        return ratioExpansion;
    }
    public void setRatioExpansion(double _ratioExpansion)
    {
        ratioExpansion=_ratioExpansion;
        ratioExpansionModified=true;
        ratioExpansionNull=false;
    }
    public void setNullRatioExpansion()
    {
        ratioExpansion=0;
        ratioExpansionModified=true;
        ratioExpansionNull=true;
    }
    public static double sumRatioExpansion(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"RATIO_EXPANSION");
    }
    public boolean isNullRatioExpansion()
    {
        return ratioExpansionNull;
    }

    /**
     * Returns the double value, or 0 while isNullPRevap is true.
     */
    public double getPRevap()
    {
        return pRevap;
    }
    public void setPRevap(double _pRevap)
    {
        pRevap=_pRevap;
        pRevapModified=true;
        pRevapNull=false;
    }
    public void setNullPRevap()
    {
        pRevap=0;
        pRevapModified=true;
        pRevapNull=true;
    }
    public static double sumPRevap(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"P_REVAP");
    }
    public boolean isNullPRevap()
    {
        return pRevapNull;
    }

    public double getBoilWobbe()
    {
        return boilWobbe;
    }
    public void setBoilWobbe(double _boilWobbe)
    {
        boilWobbe=_boilWobbe;
        boilWobbeModified=true;
        boilWobbeNull=false;
    }
    public void setNullBoilWobbe()
    {
        boilWobbe=0;
        boilWobbeModified=true;
        boilWobbeNull=true;
    }
    public static double sumBoilWobbe(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"BOIL_WOBBE");
    }
    public boolean isNullBoilWobbe()
    {
        return boilWobbeNull;
    }

    public double getMasaPurge()
    {
        return masaPurge;
    }
    /**
     * Clears the null flag even for 0.0, so a zero purge mass is stored as 0 rather than NULL.
     */
    public void setMasaPurge(double _masaPurge)
    {
        masaPurge=_masaPurge;
        masaPurgeModified=true;
        masaPurgeNull=false;
    }
    public void setNullMasaPurge()
    {
        masaPurge=0;
        masaPurgeModified=true;
        masaPurgeNull=true;
    }
    public static double sumMasaPurge(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"MASA_PURGE");
    }
    public boolean isNullMasaPurge()
    {
        return masaPurgeNull;
    }

    public double getVolumenPurge()
    {
        return volumenPurge;
    }
    public void setVolumenPurge(double _volumenPurge)
    {
        volumenPurge=_volumenPurge;
        volumenPurgeModified=true;
        volumenPurgeNull=false;
    }
    public void setNullVolumenPurge()
    {
        volumenPurge=0;
        volumenPurgeModified=true;
        volumenPurgeNull=true;
    }
    public static double sumVolumenPurge(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"VOLUMEN_PURGE");
    }
    public boolean isNullVolumenPurge()
    {
        return volumenPurgeNull;
    }

    public double getEnergiaPurge()
    {
        return energiaPurge;
    }
    public void setEnergiaPurge(double _energiaPurge)
    {
        energiaPurge=_energiaPurge;
        energiaPurgeModified=true;
        energiaPurgeNull=false;
    }
    public void setNullEnergiaPurge()
    {
        energiaPurge=0;
        energiaPurgeModified=true;
        energiaPurgeNull=true;
    }
    public static double sumEnergiaPurge(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"ENERGIA_PURGE");
    }
    public boolean isNullEnergiaPurge()
    {
        return energiaPurgeNull;
    }

    /**
     * Last data column. It is also the last one handled in copy, resetModifiedFlags,
     * setModifiedFlags, insert, insertAll, update and loadResultSet. A new column needs a matching
     * entry in each of those places, in the same relative order within insert and update, plus
     * SQL_INSERT_ALL.
     */
    public double getNgDensidad()
    {
        return ngDensidad;
    }
    public void setNgDensidad(double _ngDensidad)
    {
        ngDensidad=_ngDensidad;
        ngDensidadModified=true;
        ngDensidadNull=false;
    }
    public void setNullNgDensidad()
    {
        ngDensidad=0;
        ngDensidadModified=true;
        ngDensidadNull=true;
    }
    public static double sumNgDensidad(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection,_where,"NG_DENSIDAD");
    }
    public boolean isNullNgDensidad()
    {
        return ngDensidadNull;
    }

    // ===== copy ==========================================================================================
    /** This method create a new instance of this object with the same values as this object */    
    public CenshpCarga copy()
	{
		// Builds the clone through the public setters. Because both setX and setNullX raise the
		// Modified flag, every column of the copy ends up flagged as modified, and inserting the
		// copy writes every column, null ones as SQL NULL.
		CenshpCarga newObj = new CenshpCarga();
        // Each column copies its null state first and its value second, so a null primitive in the
        // source stays null instead of becoming an explicit 0.
        if(idCargaNull)
            newObj.setNullIdCarga();
        else
            newObj.setIdCarga(getIdCarga());
        if(codCargaNull)
            newObj.setNullCodCarga();
        else
            newObj.setCodCarga(getCodCarga());
        if(fScNull)
            newObj.setNullFSc();
        else
            newObj.setFSc(getFSc());
        if(estadoNull)
            newObj.setNullEstado();
        else
            newObj.setEstado(getEstado());
        if(idBuqueNull)
            newObj.setNullIdBuque();
        else
            newObj.setIdBuque(getIdBuque());
        // The date is copied by reference, so both objects share the same Date instance after the
        // call.
        if(fecHorActNull)
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorAct(getFecHorAct());
        if(codUsuarioActNull)
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        // The version is copied as well. An update issued on the copy expects the same
        // OPTIMIST_LOCK value as the source.
        if(optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(getOptimistLock());
        if(cargoNull)
            newObj.setNullCargo();
        else
            newObj.setCargo(getCargo());
        if(condicionesRefNull)
            newObj.setNullCondicionesRef();
        else
            newObj.setCondicionesRef(getCondicionesRef());
        if(paisNull)
            newObj.setNullPais();
        else
            newObj.setPais(getPais());
        if(puertoNull)
            newObj.setNullPuerto();
        else
            newObj.setPuerto(getPuerto());
        if(lngDensidadNull)
            newObj.setNullLngDensidad();
        else
            newObj.setLngDensidad(getLngDensidad());
        if(lngHhvNull)
            newObj.setNullLngHhv();
        else
            newObj.setLngHhv(getLngHhv());
        if(lngHhvMjM3Null)
            newObj.setNullLngHhvMjM3();
        else
            newObj.setLngHhvMjM3(getLngHhvMjM3());
        if(volumenNull)
            newObj.setNullVolumen();
        else
            newObj.setVolumen(getVolumen());
        if(volumenMedidoNull)
            newObj.setNullVolumenMedido();
        else
            newObj.setVolumenMedido(getVolumenMedido());
        if(boilOffRetornadoNull)
            newObj.setNullBoilOffRetornado();
        else
            newObj.setBoilOffRetornado(getBoilOffRetornado());
        if(boilOffDensidadNull)
            newObj.setNullBoilOffDensidad();
        else
            newObj.setBoilOffDensidad(getBoilOffDensidad());
        if(boilOffVolumenNull)
            newObj.setNullBoilOffVolumen();
        else
            newObj.setBoilOffVolumen(getBoilOffVolumen());
        if(boilOffEnergiaNull)
            newObj.setNullBoilOffEnergia();
        else
            newObj.setBoilOffEnergia(getBoilOffEnergia());
        if(boilOffConsumoNull)
            newObj.setNullBoilOffConsumo();
        else
            newObj.setBoilOffConsumo(getBoilOffConsumo());
        if(wobbeNull)
            newObj.setNullWobbe();
        else
            newObj.setWobbe(getWobbe());
        if(k1Null)
            newObj.setNullK1();
        else
            newObj.setK1(getK1());
        if(k2Null)
            newObj.setNullK2();
        else
            newObj.setK2(getK2());
        if(masaNull)
            newObj.setNullMasa();
        else
            newObj.setMasa(getMasa());
        if(masa2Null)
            newObj.setNullMasa2();
        else
            newObj.setMasa2(getMasa2());
        if(energiaNull)
            newObj.setNullEnergia();
        else
            newObj.setEnergia(getEnergia());
        if(energia2Null)
            newObj.setNullEnergia2();
        else
            newObj.setEnergia2(getEnergia2());
        if(lngConsumidoNull)
            newObj.setNullLngConsumido();
        else
            newObj.setLngConsumido(getLngConsumido());
        if(consumoEnergiaNull)
            newObj.setNullConsumoEnergia();
        else
            newObj.setConsumoEnergia(getConsumoEnergia());
        if(masaFinalNull)
            newObj.setNullMasaFinal();
        else
            newObj.setMasaFinal(getMasaFinal());
        if(energiaFinalNull)
            newObj.setNullEnergiaFinal();
        else
            newObj.setEnergiaFinal(getEnergiaFinal());
        // Uses the Extended setter, so the creation date is carried over unchanged rather than
        // passed through SQLLanguageHelper.simpleDateWithoutTime again.
        if(fecHorCreacionNull)
            newObj.setNullFecHorCreacion();
        else
            newObj.setFecHorCreacionExtended(getFecHorCreacion());
        if(programaActNull)
            newObj.setNullProgramaAct();
        else
            newObj.setProgramaAct(getProgramaAct());
        if(volumenProgNull)
            newObj.setNullVolumenProg();
        else
            newObj.setVolumenProg(getVolumenProg());
        if(lngPesoMolecularNull)
            newObj.setNullLngPesoMolecular();
        else
            newObj.setLngPesoMolecular(getLngPesoMolecular());
        if(boilPesoMolecularNull)
            newObj.setNullBoilPesoMolecular();
        else
            newObj.setBoilPesoMolecular(getBoilPesoMolecular());
        if(lngDensidadCondRefNull)
            newObj.setNullLngDensidadCondRef();
        else
            newObj.setLngDensidadCondRef(getLngDensidadCondRef());
        if(ratioExpansionNull)
            newObj.setNullRatioExpansion();
        else
            newObj.setRatioExpansion(getRatioExpansion());
        if(pRevapNull)
            newObj.setNullPRevap();
        else
            newObj.setPRevap(getPRevap());
        if(boilWobbeNull)
            newObj.setNullBoilWobbe();
        else
            newObj.setBoilWobbe(getBoilWobbe());
        if(masaPurgeNull)
            newObj.setNullMasaPurge();
        else
            newObj.setMasaPurge(getMasaPurge());
        if(volumenPurgeNull)
            newObj.setNullVolumenPurge();
        else
            newObj.setVolumenPurge(getVolumenPurge());
        if(energiaPurgeNull)
            newObj.setNullEnergiaPurge();
        else
            newObj.setEnergiaPurge(getEnergiaPurge());
        if(ngDensidadNull)
            newObj.setNullNgDensidad();
        else
            newObj.setNgDensidad(getNgDensidad());
        return newObj;
	}

    // ===== Reset modified flags ==========================================================================
    /** This method reset to false all the modified flags */
    protected void resetModifiedFlags()
    {
        // Called after a successful insert, insertAll or update and at the end of loadResultSet,
        // so the object then has no pending changes. A following update then sends only
        // FEC_HOR_ACT, which update stamps itself, and OPTIMIST_LOCK.
        idCargaModified=false;
        codCargaModified=false;
        fScModified=false;
        estadoModified=false;
        idBuqueModified=false;
        fecHorActModified=false;
        codUsuarioActModified=false;
        // The lock's flag is cleared too, although insert and update write OPTIMIST_LOCK whatever
        // this flag holds.
        optimistLockModified=false;
        cargoModified=false;
        condicionesRefModified=false;
        paisModified=false;
        puertoModified=false;
        lngDensidadModified=false;
        lngHhvModified=false;
        lngHhvMjM3Modified=false;
        volumenModified=false;
        volumenMedidoModified=false;
        boilOffRetornadoModified=false;
        boilOffDensidadModified=false;
        boilOffVolumenModified=false;
        boilOffEnergiaModified=false;
        boilOffConsumoModified=false;
        wobbeModified=false;
        k1Modified=false;
        k2Modified=false;
        masaModified=false;
        masa2Modified=false;
        energiaModified=false;
        energia2Modified=false;
        lngConsumidoModified=false;
        consumoEnergiaModified=false;
        masaFinalModified=false;
        energiaFinalModified=false;
        fecHorCreacionModified=false;
        programaActModified=false;
        volumenProgModified=false;
        lngPesoMolecularModified=false;
        boilPesoMolecularModified=false;
        lngDensidadCondRefModified=false;
        ratioExpansionModified=false;
        pRevapModified=false;
        boilWobbeModified=false;
        masaPurgeModified=false;
        volumenPurgeModified=false;
        energiaPurgeModified=false;
        ngDensidadModified=false;
    }

    protected void setModifiedFlags()
    {
        // Marks every column as modified without touching values or null flags. delete calls this
        // so that a later insert on the same object writes every column again, null ones included.
        idCargaModified=true;
        codCargaModified=true;
        fScModified=true;
        estadoModified=true;
        idBuqueModified=true;
        fecHorActModified=true;
        codUsuarioActModified=true;
        optimistLockModified=true;
        cargoModified=true;
        condicionesRefModified=true;
        paisModified=true;
        puertoModified=true;
        lngDensidadModified=true;
        lngHhvModified=true;
        lngHhvMjM3Modified=true;
        volumenModified=true;
        volumenMedidoModified=true;
        boilOffRetornadoModified=true;
        boilOffDensidadModified=true;
        boilOffVolumenModified=true;
        boilOffEnergiaModified=true;
        boilOffConsumoModified=true;
        wobbeModified=true;
        k1Modified=true;
        k2Modified=true;
        masaModified=true;
        masa2Modified=true;
        energiaModified=true;
        energia2Modified=true;
        lngConsumidoModified=true;
        consumoEnergiaModified=true;
        masaFinalModified=true;
        energiaFinalModified=true;
        fecHorCreacionModified=true;
        programaActModified=true;
        volumenProgModified=true;
        lngPesoMolecularModified=true;
        boilPesoMolecularModified=true;
        lngDensidadCondRefModified=true;
        ratioExpansionModified=true;
        pRevapModified=true;
        boilWobbeModified=true;
        masaPurgeModified=true;
        volumenPurgeModified=true;
        energiaPurgeModified=true;
        ngDensidadModified=true;
    }

    // ===== insert ========================================================================================
    /** This method insert this object in the data base */
    public boolean insert(Connection _connection) throws SQLException
    {
        // The two buffers collect the column list and the matching placeholder list in lockstep.
        // The sizes passed in are only initial capacities, and the buffers grow as needed.
        StringBuffer strColumns=new StringBuffer(639);
        StringBuffer strValues=new StringBuffer(138);
        // cFirstTime holds a space before the first column and a comma afterwards. The lists
        // therefore come out as " \"ID_CARGA\",\"COD_CARGA\"" and " ?,?" with no trailing
        // separator; the leading space does no harm in SQL.
        char cFirstTime=' ';
        
        // When the caller has not set fecHorAct, it is stamped with the current time. This runs
        // before the column checks, and setFecHorAct raises the Modified flag, so FEC_HOR_ACT is
        // always among the inserted columns.
        if (!fecHorActModified)
			setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
        // Only columns whose Modified flag is set are named. Untouched columns are left out of the
        // statement, so the database fills them from its own column definitions. Each block here
        // must keep the same order as its bind block further down, because placeholders are
        // numbered by position.
        if(idCargaModified)
        {
            strColumns.append(cFirstTime).append('"').append("ID_CARGA").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(codCargaModified)
        {
            strColumns.append(cFirstTime).append('"').append("COD_CARGA").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(fScModified)
        {
            strColumns.append(cFirstTime).append('"').append("F_SC").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(estadoModified)
        {
            strColumns.append(cFirstTime).append('"').append("ESTADO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(idBuqueModified)
        {
            strColumns.append(cFirstTime).append('"').append("ID_BUQUE").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        // Always true at this point, because of the stamp above.
        if(fecHorActModified)
        {
            strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(codUsuarioActModified)
        {
            strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(cargoModified)
        {
            strColumns.append(cFirstTime).append('"').append("CARGO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(condicionesRefModified)
        {
            strColumns.append(cFirstTime).append('"').append("CONDICIONES_REF").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(paisModified)
        {
            strColumns.append(cFirstTime).append('"').append("PAIS").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(puertoModified)
        {
            strColumns.append(cFirstTime).append('"').append("PUERTO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(lngDensidadModified)
        {
            strColumns.append(cFirstTime).append('"').append("LNG_DENSIDAD").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(lngHhvModified)
        {
            strColumns.append(cFirstTime).append('"').append("LNG_HHV").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(lngHhvMjM3Modified)
        {
            strColumns.append(cFirstTime).append('"').append("LNG_HHV_MJ_M3").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(volumenModified)
        {
            strColumns.append(cFirstTime).append('"').append("VOLUMEN").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(volumenMedidoModified)
        {
            strColumns.append(cFirstTime).append('"').append("VOLUMEN_MEDIDO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(boilOffRetornadoModified)
        {
            strColumns.append(cFirstTime).append('"').append("BOIL_OFF_RETORNADO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(boilOffDensidadModified)
        {
            strColumns.append(cFirstTime).append('"').append("BOIL_OFF_DENSIDAD").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(boilOffVolumenModified)
        {
            strColumns.append(cFirstTime).append('"').append("BOIL_OFF_VOLUMEN").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(boilOffEnergiaModified)
        {
            strColumns.append(cFirstTime).append('"').append("BOIL_OFF_ENERGIA").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(boilOffConsumoModified)
        {
            strColumns.append(cFirstTime).append('"').append("BOIL_OFF_CONSUMO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(wobbeModified)
        {
            strColumns.append(cFirstTime).append('"').append("WOBBE").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(k1Modified)
        {
            strColumns.append(cFirstTime).append('"').append("K1").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(k2Modified)
        {
            strColumns.append(cFirstTime).append('"').append("K2").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(masaModified)
        {
            strColumns.append(cFirstTime).append('"').append("MASA").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(masa2Modified)
        {
            strColumns.append(cFirstTime).append('"').append("MASA2").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(energiaModified)
        {
            strColumns.append(cFirstTime).append('"').append("ENERGIA").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(energia2Modified)
        {
            strColumns.append(cFirstTime).append('"').append("ENERGIA2").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(lngConsumidoModified)
        {
            strColumns.append(cFirstTime).append('"').append("LNG_CONSUMIDO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(consumoEnergiaModified)
        {
            strColumns.append(cFirstTime).append('"').append("CONSUMO_ENERGIA").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(masaFinalModified)
        {
            strColumns.append(cFirstTime).append('"').append("MASA_FINAL").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(energiaFinalModified)
        {
            strColumns.append(cFirstTime).append('"').append("ENERGIA_FINAL").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(fecHorCreacionModified)
        {
            strColumns.append(cFirstTime).append('"').append("FEC_HOR_CREACION").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(programaActModified)
        {
            strColumns.append(cFirstTime).append('"').append("PROGRAMA_ACT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(volumenProgModified)
        {
            strColumns.append(cFirstTime).append('"').append("VOLUMEN_PROG").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(lngPesoMolecularModified)
        {
            strColumns.append(cFirstTime).append('"').append("LNG_PESO_MOLECULAR").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(boilPesoMolecularModified)
        {
            strColumns.append(cFirstTime).append('"').append("BOIL_PESO_MOLECULAR").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(lngDensidadCondRefModified)
        {
            strColumns.append(cFirstTime).append('"').append("LNG_DENSIDAD_COND_REF").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(ratioExpansionModified)
        {
            strColumns.append(cFirstTime).append('"').append("RATIO_EXPANSION").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(pRevapModified)
        {
            strColumns.append(cFirstTime).append('"').append("P_REVAP").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(boilWobbeModified)
        {
            strColumns.append(cFirstTime).append('"').append("BOIL_WOBBE").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(masaPurgeModified)
        {
            strColumns.append(cFirstTime).append('"').append("MASA_PURGE").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(volumenPurgeModified)
        {
            strColumns.append(cFirstTime).append('"').append("VOLUMEN_PURGE").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(energiaPurgeModified)
        {
            strColumns.append(cFirstTime).append('"').append("ENERGIA_PURGE").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
        if(ngDensidadModified)
        {
            strColumns.append(cFirstTime).append('"').append("NG_DENSIDAD").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime=',';
        }
		// OPTIMIST_LOCK is appended after all data columns, whatever the flags say, so it always
		// takes the last placeholder.
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime=',';

        // 36 is the length of the fixed text around the two lists and only sizes the buffer.
        // Example: with just COD_CARGA set by the caller, the sentence is INSERT INTO
        // CENSHP_CARGA( "COD_CARGA","FEC_HOR_ACT","OPTIMIST_LOCK") VALUES ( ?,?,?). Column names
        // are double-quoted here, which in standard SQL makes them exact-case identifiers, whereas
        // update uses unquoted names.
        StringBuffer strSentence=new StringBuffer(36+strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENSHP_CARGA(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;

        // iIndex is the running JDBC parameter position and starts at 1. Each bound column
        // advances it by one, keeping it aligned with the placeholders appended above.
        int iIndex=1;
        try
        {
            ps=_connection.prepareStatement(strSentence.toString());
            // For each modified column, a set null flag binds SQL NULL with a type code that
            // matches the Java field: NUMERIC for long, VARCHAR for String, DOUBLE for double and
            // DATE for Date. Otherwise the field value is bound.
            if(idCargaModified)
            {
                if(idCargaNull)
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex,idCarga);
                iIndex++;
            }
            if(codCargaModified)
            {
                if(codCargaNull)
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex,codCarga);
                iIndex++;
            }
            if(fScModified)
            {
                if(fScNull)
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex,fSc);
                iIndex++;
            }
            if(estadoModified)
            {
                if(estadoNull)
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex,estado);
                iIndex++;
            }
            if(idBuqueModified)
            {
                if(idBuqueNull)
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex,idBuque);
                iIndex++;
            }
            // Dates are bound as a Timestamp built from getTime(). The full millisecond value of
            // the java.sql.Date is sent, including the time of day set by the stamp above.
            if(fecHorActModified)
            {
                if(fecHorActNull)
                    ps.setNull(iIndex,java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
                iIndex++;
            }
            if(codUsuarioActModified)
            {
                if(codUsuarioActNull)
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex,codUsuarioAct);
                iIndex++;
            }
			if(cargoModified)
            {
                if(cargoNull)
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex,cargo);
                iIndex++;
            }
            if(condicionesRefModified)
            {
                if(condicionesRefNull)
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex,condicionesRef);
                iIndex++;
            }
            if(paisModified)
            {
                if(paisNull)
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex,pais);
                iIndex++;
            }
            if(puertoModified)
            {
                if(puertoNull)
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex,puerto);
                iIndex++;
            }
            if(lngDensidadModified)
            {
                if(lngDensidadNull)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex,lngDensidad);
                iIndex++;
            }
            if(lngHhvModified)
            {
                if(lngHhvNull)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex,lngHhv);
                iIndex++;
            }
            if(lngHhvMjM3Modified)
            {
                if(lngHhvMjM3Null)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex,lngHhvMjM3);
                iIndex++;
            }
            if(volumenModified)
            {
                if(volumenNull)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex,volumen);
                iIndex++;
            }
            if(volumenMedidoModified)
            {
                if(volumenMedidoNull)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex,volumenMedido);
                iIndex++;
            }
            if(boilOffRetornadoModified)
            {
                if(boilOffRetornadoNull)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex,boilOffRetornado);
                iIndex++;
            }
            if(boilOffDensidadModified)
            {
                if(boilOffDensidadNull)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex,boilOffDensidad);
                iIndex++;
            }
            if(boilOffVolumenModified)
            {
                if(boilOffVolumenNull)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex,boilOffVolumen);
                iIndex++;
            }
            if(boilOffEnergiaModified)
            {
                if(boilOffEnergiaNull)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex,boilOffEnergia);
                iIndex++;
            }
            if(boilOffConsumoModified)
            {
                if(boilOffConsumoNull)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex,boilOffConsumo);
                iIndex++;
            }
            if(wobbeModified)
            {
                if(wobbeNull)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex,wobbe);
                iIndex++;
            }
            if(k1Modified)
            {
                if(k1Null)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex,k1);
                iIndex++;
            }
            if(k2Modified)
            {
                if(k2Null)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex,k2);
                iIndex++;
            }
            if(masaModified)
            {
                if(masaNull)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex,masa);
                iIndex++;
            }
            if(masa2Modified)
            {
                if(masa2Null)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex,masa2);
                iIndex++;
            }
            if(energiaModified)
            {
                if(energiaNull)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex,energia);
                iIndex++;
            }
            if(energia2Modified)
            {
                if(energia2Null)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex,energia2);
                iIndex++;
            }
            if(lngConsumidoModified)
            {
                if(lngConsumidoNull)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex,lngConsumido);
                iIndex++;
            }
            if(consumoEnergiaModified)
            {
                if(consumoEnergiaNull)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex,consumoEnergia);
                iIndex++;
            }
            if(masaFinalModified)
            {
                if(masaFinalNull)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex,masaFinal);
                iIndex++;
            }
            if(energiaFinalModified)
            {
                if(energiaFinalNull)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex,energiaFinal);
                iIndex++;
            }
            if(fecHorCreacionModified)
            {
                if(fecHorCreacionNull)
                    ps.setNull(iIndex,java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorCreacion.getTime()));
                iIndex++;
            }
            if(programaActModified)
            {
                if(programaActNull)
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex,programaAct);
                iIndex++;
            }
            if(volumenProgModified)
            {
                if(volumenProgNull)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex,volumenProg);
                iIndex++;
            }
            if(lngPesoMolecularModified)
            {
                if(lngPesoMolecularNull)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex,lngPesoMolecular);
                iIndex++;
            }
            if(boilPesoMolecularModified)
            {
                if(boilPesoMolecularNull)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex,boilPesoMolecular);
                iIndex++;
            }
            if(lngDensidadCondRefModified)
            {
                if(lngDensidadCondRefNull)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex,lngDensidadCondRef);
                iIndex++;
            }
            if(ratioExpansionModified)
            {
                if(ratioExpansionNull)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex,ratioExpansion);
                iIndex++;
            }
            if(pRevapModified)
            {
                if(pRevapNull)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex,pRevap);
                iIndex++;
            }
            if(boilWobbeModified)
            {
                if(boilWobbeNull)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex,boilWobbe);
                iIndex++;
            }
            if(masaPurgeModified)
            {
                if(masaPurgeNull)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex,masaPurge);
                iIndex++;
            }
            if(volumenPurgeModified)
            {
                if(volumenPurgeNull)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex,volumenPurge);
                iIndex++;
            }
            if(energiaPurgeModified)
            {
                if(energiaPurgeNull)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex,energiaPurge);
                iIndex++;
            }
            if(ngDensidadModified)
            {
                if(ngDensidadNull)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex,ngDensidad);
                iIndex++;
            }
			// The version always starts at 1 on insert, whatever the field held before. The field
			// is set to match before execution, so after a successful insert getOptimistLock
			// returns 1 and a following update expects 1 in the row.
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			// A failing statement throws SQLException out of the method. The finally block still
			// closes the statement, and resetModifiedFlags below is skipped, so the changes stay
			// pending.
			ps.executeUpdate();
        }
        finally
        {
            if(ps!=null) ps.close();
        }
        // Reached only after the insert has run. Clearing the flags means an immediate update
        // would send only FEC_HOR_ACT and OPTIMIST_LOCK.
        resetModifiedFlags();
		// The method returns true whenever it returns at all; failure is reported only through
		// exceptions.
		return true;
    }

    /** This method insert this object in the data base with all fields */
    public boolean insertAll(Connection _connection) throws SQLException
    {
        // Unlike insert, this writes every column in the fixed order of SQL_INSERT_ALL regardless
        // of the Modified flags, and it does not stamp fecHorAct. A null FEC_HOR_ACT is therefore
        // stored as NULL.
        PreparedStatement ps = null;
        int iIndex=1;
        try
        {
            // The bind order below must match the column list in SQL_INSERT_ALL exactly, since
            // every value is bound by position and no column is skipped.
            ps=_connection.prepareStatement(SQL_INSERT_ALL);
            if(idCargaNull)
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex,idCarga);
            iIndex++;
            if(codCargaNull)
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex,codCarga);
            iIndex++;
            if(fScNull)
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex,fSc);
            iIndex++;
            if(estadoNull)
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex,estado);
            iIndex++;
            if(idBuqueNull)
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex,idBuque);
            iIndex++;
            // Same Timestamp conversion as insert. fecHorAct is dereferenced only when its null
            // flag is false, and the setters and loadResultSet keep that flag in step with the
            // field.
            if(fecHorActNull)
                ps.setNull(iIndex,java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
            iIndex++;
            if(codUsuarioActNull)
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex,codUsuarioAct);
            iIndex++;
            if(cargoNull)
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex,cargo);
            iIndex++;
            if(condicionesRefNull)
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex,condicionesRef);
            iIndex++;
            if(paisNull)
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex,pais);
            iIndex++;
            if(puertoNull)
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex,puerto);
            iIndex++;
            if(lngDensidadNull)
                ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex,lngDensidad);
            iIndex++;
            if(lngHhvNull)
                ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex,lngHhv);
            iIndex++;
            if(lngHhvMjM3Null)
                ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex,lngHhvMjM3);
            iIndex++;
            if(volumenNull)
                ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex,volumen);
            iIndex++;
            if(volumenMedidoNull)
                ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex,volumenMedido);
            iIndex++;
            if(boilOffRetornadoNull)
                ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex,boilOffRetornado);
            iIndex++;
            if(boilOffDensidadNull)
                ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex,boilOffDensidad);
            iIndex++;
            if(boilOffVolumenNull)
                ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex,boilOffVolumen);
            iIndex++;
            if(boilOffEnergiaNull)
                ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex,boilOffEnergia);
            iIndex++;
            if(boilOffConsumoNull)
                ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex,boilOffConsumo);
            iIndex++;
            if(wobbeNull)
                ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex,wobbe);
            iIndex++;
            if(k1Null)
                ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex,k1);
            iIndex++;
            if(k2Null)
                ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex,k2);
            iIndex++;
            if(masaNull)
                ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex,masa);
            iIndex++;
            if(masa2Null)
                ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex,masa2);
            iIndex++;
            if(energiaNull)
                ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex,energia);
            iIndex++;
            if(energia2Null)
                ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex,energia2);
            iIndex++;
            if(lngConsumidoNull)
                ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex,lngConsumido);
            iIndex++;
            if(consumoEnergiaNull)
                ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex,consumoEnergia);
            iIndex++;
            if(masaFinalNull)
                ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex,masaFinal);
            iIndex++;
            if(energiaFinalNull)
                ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex,energiaFinal);
            iIndex++;
            // The creation date gets the same Timestamp treatment, or DATE NULL when its flag is
            // set.
            if(fecHorCreacionNull)
                ps.setNull(iIndex,java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorCreacion.getTime()));
            iIndex++;
            if(programaActNull)
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex,programaAct);
            iIndex++;
            if(volumenProgNull)
                ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex,volumenProg);
            iIndex++;
            if(lngPesoMolecularNull)
                ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex,lngPesoMolecular);
            iIndex++;
            if(boilPesoMolecularNull)
                ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex,boilPesoMolecular);
            iIndex++;
            if(lngDensidadCondRefNull)
                ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex,lngDensidadCondRef);
            iIndex++;
            if(ratioExpansionNull)
                ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex,ratioExpansion);
            iIndex++;
            if(pRevapNull)
                ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex,pRevap);
            iIndex++;
            if(boilWobbeNull)
                ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex,boilWobbe);
            iIndex++;
            if(masaPurgeNull)
                ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex,masaPurge);
            iIndex++;
            if(volumenPurgeNull)
                ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex,volumenPurge);
            iIndex++;
            if(energiaPurgeNull)
                ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex,energiaPurge);
            iIndex++;
            if(ngDensidadNull)
                ps.setNull(iIndex,java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex,ngDensidad);
            iIndex++;
			// The lock takes the final placeholder and is always 1, matching the value insert
			// writes.
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();
        }
        finally
        {
            if(ps!=null) ps.close();
        }
        // As in insert, the flags are cleared only after the statement has run, so a thrown
        // SQLException leaves them set.
        resetModifiedFlags();
		return true;
    }

    // ===== update ========================================================================================
    /** This method updates this object in the data base */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        // strSet gathers "COLUMN=?" items for the modified columns. hasColumnToUpdate records
        // whether any data column was added, and lNextOptimistLock will hold the version the row
        // carries after the update.
        StringBuffer strSet=new StringBuffer(731);
        char cFirstTime=' ';
        boolean hasColumnToUpdate=false;
        long lNextOptimistLock=1;

        // Stamps the update time unless the caller has set it. As a result FEC_HOR_ACT is always
        // in the SET list, and hasColumnToUpdate always ends up true.
        if (!fecHorActModified)
        	setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
        // The SET order here and the bind order further down must match column by column. As in
        // insert, cFirstTime supplies a leading space before the first item and commas after it.
        if(idCargaModified)
        {
            strSet.append(cFirstTime).append("ID_CARGA").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(codCargaModified)
        {
            strSet.append(cFirstTime).append("COD_CARGA").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(fScModified)
        {
            strSet.append(cFirstTime).append("F_SC").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(estadoModified)
        {
            strSet.append(cFirstTime).append("ESTADO").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(idBuqueModified)
        {
            strSet.append(cFirstTime).append("ID_BUQUE").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(fecHorActModified)
        {
            strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(codUsuarioActModified)
        {
            strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(cargoModified)
        {
            strSet.append(cFirstTime).append("CARGO").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        } 
        if(condicionesRefModified)
        {
            strSet.append(cFirstTime).append("CONDICIONES_REF").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(paisModified)
        {
            strSet.append(cFirstTime).append("PAIS").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(puertoModified)
        {
            strSet.append(cFirstTime).append("PUERTO").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(lngDensidadModified)
        {
            strSet.append(cFirstTime).append("LNG_DENSIDAD").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(lngHhvModified)
        {
            strSet.append(cFirstTime).append("LNG_HHV").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(lngHhvMjM3Modified)
        {
            strSet.append(cFirstTime).append("LNG_HHV_MJ_M3").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(volumenModified)
        {
            strSet.append(cFirstTime).append("VOLUMEN").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(volumenMedidoModified)
        {
            strSet.append(cFirstTime).append("VOLUMEN_MEDIDO").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(boilOffRetornadoModified)
        {
            strSet.append(cFirstTime).append("BOIL_OFF_RETORNADO").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(boilOffDensidadModified)
        {
            strSet.append(cFirstTime).append("BOIL_OFF_DENSIDAD").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(boilOffVolumenModified)
        {
            strSet.append(cFirstTime).append("BOIL_OFF_VOLUMEN").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(boilOffEnergiaModified)
        {
            strSet.append(cFirstTime).append("BOIL_OFF_ENERGIA").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(boilOffConsumoModified)
        {
            strSet.append(cFirstTime).append("BOIL_OFF_CONSUMO").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(wobbeModified)
        {
            strSet.append(cFirstTime).append("WOBBE").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(k1Modified)
        {
            strSet.append(cFirstTime).append("K1").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(k2Modified)
        {
            strSet.append(cFirstTime).append("K2").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(masaModified)
        {
            strSet.append(cFirstTime).append("MASA").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(masa2Modified)
        {
            strSet.append(cFirstTime).append("MASA2").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(energiaModified)
        {
            strSet.append(cFirstTime).append("ENERGIA").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(energia2Modified)
        {
            strSet.append(cFirstTime).append("ENERGIA2").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(lngConsumidoModified)
        {
            strSet.append(cFirstTime).append("LNG_CONSUMIDO").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(consumoEnergiaModified)
        {
            strSet.append(cFirstTime).append("CONSUMO_ENERGIA").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(masaFinalModified)
        {
            strSet.append(cFirstTime).append("MASA_FINAL").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(energiaFinalModified)
        {
            strSet.append(cFirstTime).append("ENERGIA_FINAL").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(fecHorCreacionModified)
        {
            strSet.append(cFirstTime).append("FEC_HOR_CREACION").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(programaActModified)
        {
            strSet.append(cFirstTime).append("PROGRAMA_ACT").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(volumenProgModified)
        {
            strSet.append(cFirstTime).append("VOLUMEN_PROG").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(lngPesoMolecularModified)
        {
            strSet.append(cFirstTime).append("LNG_PESO_MOLECULAR").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(boilPesoMolecularModified)
        {
            strSet.append(cFirstTime).append("BOIL_PESO_MOLECULAR").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(lngDensidadCondRefModified)
        {
            strSet.append(cFirstTime).append("LNG_DENSIDAD_COND_REF").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(ratioExpansionModified)
        {
            strSet.append(cFirstTime).append("RATIO_EXPANSION").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(pRevapModified)
        {
            strSet.append(cFirstTime).append("P_REVAP").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(boilWobbeModified)
        {
            strSet.append(cFirstTime).append("BOIL_WOBBE").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(masaPurgeModified)
        {
            strSet.append(cFirstTime).append("MASA_PURGE").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(volumenPurgeModified)
        {
            strSet.append(cFirstTime).append("VOLUMEN_PURGE").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(energiaPurgeModified)
        {
            strSet.append(cFirstTime).append("ENERGIA_PURGE").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(ngDensidadModified)
        {
            strSet.append(cFirstTime).append("NG_DENSIDAD").append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
		// OPTIMIST_LOCK=? is always the last SET item, so the new version is bound right after the
		// data columns.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

        if(hasColumnToUpdate)
        {
			// 61 is the length of the fixed text and only sizes the buffer. Example with just
			// CARGO set by the caller: UPDATE CENSHP_CARGA SET
			// FEC_HOR_ACT=?,CARGO=?,OPTIMIST_LOCK=? WHERE ID_CARGA=? AND OPTIMIST_LOCK=?, which
			// takes five parameters.
			StringBuffer strSentence=new StringBuffer(61+strSet.length());
			strSentence.append("UPDATE CENSHP_CARGA SET ").append(strSet);
			strSentence.append(" WHERE ID_CARGA=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate=null;
			int iIndex=1;
			try
			{
				psUpdate=_connection.prepareStatement(strSentence.toString());
				// Data columns are bound in the order they were added to strSet, and each one
				// advances iIndex.
				if(idCargaModified)
				{
					if(idCargaNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,idCarga);
					iIndex++;
				}
				if(codCargaModified)
				{
					if(codCargaNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex,codCarga);
					iIndex++;
				}
				if(fScModified)
				{
					if(fScNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex,fSc);
					iIndex++;
				}
				if(estadoModified)
				{
					if(estadoNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,estado);
					iIndex++;
				}
				if(idBuqueModified)
				{
					if(idBuqueNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,idBuque);
					iIndex++;
				}
				// FEC_HOR_ACT is bound here on every update, because the stamp at the top of the
				// method guarantees its flag is set.
				if(fecHorActModified)
				{
					if(fecHorActNull)
						psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
					iIndex++;
				}
				if(codUsuarioActModified)
				{
					if(codUsuarioActNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex,codUsuarioAct);
					iIndex++;
				}
				if(cargoModified)
				{
					if(cargoNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex,cargo);
					iIndex++;
				} 
				if(condicionesRefModified)
				{
					if(condicionesRefNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,condicionesRef);
					iIndex++;
				}
				if(paisModified)
				{
					if(paisNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex,pais);
					iIndex++;
				}
				if(puertoModified)
				{
					if(puertoNull)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,puerto);
					iIndex++;
				}
				if(lngDensidadModified)
				{
					if(lngDensidadNull)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,lngDensidad);
					iIndex++;
				}
				if(lngHhvModified)
				{
					if(lngHhvNull)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,lngHhv);
					iIndex++;
				}
				if(lngHhvMjM3Modified)
				{
					if(lngHhvMjM3Null)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,lngHhvMjM3);
					iIndex++;
				}
				if(volumenModified)
				{
					if(volumenNull)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,volumen);
					iIndex++;
				}
				if(volumenMedidoModified)
				{
					if(volumenMedidoNull)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,volumenMedido);
					iIndex++;
				}
				if(boilOffRetornadoModified)
				{
					if(boilOffRetornadoNull)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,boilOffRetornado);
					iIndex++;
				}
				if(boilOffDensidadModified)
				{
					if(boilOffDensidadNull)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,boilOffDensidad);
					iIndex++;
				}
				if(boilOffVolumenModified)
				{
					if(boilOffVolumenNull)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,boilOffVolumen);
					iIndex++;
				}
				if(boilOffEnergiaModified)
				{
					if(boilOffEnergiaNull)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,boilOffEnergia);
					iIndex++;
				}
				if(boilOffConsumoModified)
				{
					if(boilOffConsumoNull)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,boilOffConsumo);
					iIndex++;
				}
				if(wobbeModified)
				{
					if(wobbeNull)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,wobbe);
					iIndex++;
				}
				if(k1Modified)
				{
					if(k1Null)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,k1);
					iIndex++;
				}
				if(k2Modified)
				{
					if(k2Null)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,k2);
					iIndex++;
				}
				if(masaModified)
				{
					if(masaNull)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,masa);
					iIndex++;
				}
				if(masa2Modified)
				{
					if(masa2Null)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,masa2);
					iIndex++;
				}
				if(energiaModified)
				{
					if(energiaNull)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,energia);
					iIndex++;
				}
				if(energia2Modified)
				{
					if(energia2Null)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,energia2);
					iIndex++;
				}
				if(lngConsumidoModified)
				{
					if(lngConsumidoNull)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,lngConsumido);
					iIndex++;
				}
				if(consumoEnergiaModified)
				{
					if(consumoEnergiaNull)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,consumoEnergia);
					iIndex++;
				}
				if(masaFinalModified)
				{
					if(masaFinalNull)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,masaFinal);
					iIndex++;
				}
				if(energiaFinalModified)
				{
					if(energiaFinalNull)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,energiaFinal);
					iIndex++;
				}
				if(fecHorCreacionModified)
				{
					if(fecHorCreacionNull)
						psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorCreacion.getTime()));
					iIndex++;
				}
				if(programaActModified)
				{
					if(programaActNull)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex,programaAct);
					iIndex++;
				}
				if(volumenProgModified)
				{
					if(volumenProgNull)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,volumenProg);
					iIndex++;
				}
				if(lngPesoMolecularModified)
				{
					if(lngPesoMolecularNull)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,lngPesoMolecular);
					iIndex++;
				}
				if(boilPesoMolecularModified)
				{
					if(boilPesoMolecularNull)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,boilPesoMolecular);
					iIndex++;
				}
				if(lngDensidadCondRefModified)
				{
					if(lngDensidadCondRefNull)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,lngDensidadCondRef);
					iIndex++;
				}
				if(ratioExpansionModified)
				{
					if(ratioExpansionNull)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,ratioExpansion);
					iIndex++;
				}
				if(pRevapModified)
				{
					if(pRevapNull)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,pRevap);
					iIndex++;
				}
				if(boilWobbeModified)
				{
					if(boilWobbeNull)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,boilWobbe);
					iIndex++;
				}
				if(masaPurgeModified)
				{
					if(masaPurgeNull)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,masaPurge);
					iIndex++;
				}
				if(volumenPurgeModified)
				{
					if(volumenPurgeNull)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,volumenPurge);
					iIndex++;
				}
				if(energiaPurgeModified)
				{
					if(energiaPurgeNull)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,energiaPurge);
					iIndex++;
				}
				if(ngDensidadModified)
				{
					if(ngDensidadNull)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex,ngDensidad);
					iIndex++;
				}
				// Computes the next version: values below 99 go up by one, and 99 or more wrap to
				// 1. For example, a row at version 5 becomes 6 and one at 99 becomes 1.
				if(optimistLock<99)
					lNextOptimistLock=optimistLock+1;
				else
					lNextOptimistLock=1;
				// After the data columns the parameters are the new version for the SET, then the
				// key, then the version this object last saw.
				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;

				// The key is taken from idCarga as it is now, including any change made through
				// setIdCarga since the object was loaded. A null key binds 0.
				psUpdate.setLong(iIndex,idCarga);
				iIndex++;
				// Matching the old version makes the statement a compare-and-set. If another
				// writer has already advanced OPTIMIST_LOCK, no row matches.
				psUpdate.setLong(iIndex,optimistLock);

				// Zero affected rows means the key is absent or the version has moved on. The
				// exception leaves this object's version and Modified flags unchanged, so the
				// caller can reload and try again.
				if(psUpdate.executeUpdate()==0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_CARGA");
			}
			finally
			{
				if(psUpdate!=null) psUpdate.close();
			}
	        // Only after the statement succeeds does the object adopt the new version and clear
	        // its flags, keeping the in-memory version equal to the row's.
	        setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
        }
		// Returns true on every path that does not throw.
		return true;
    }

    // ===== delete ========================================================================================
    /** This method deletes this object in the data base */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        // Deletes the row with this object's key and last-known version, using the fixed
        // SQL_DELETE text.
        PreparedStatement ps = null;

        int iIndex=1;
        try
        {
            ps=_connection.prepareStatement(SQL_DELETE);
            // A null key or version is bound as 0, because the null flags are not consulted here.
            ps.setLong(iIndex,idCarga);
            iIndex++;
            ps.setLong(iIndex,optimistLock);

            // If no row matches, because it is already gone or its version has changed, the method
            // raises GcgcCorruptedRegisterException with the same message update uses.
            if(ps.executeUpdate()==0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_CARGA");
        }
        finally
        {
            if(ps!=null) ps.close();
        }
        // After deletion every column is flagged as modified, so a following insert on this object
        // writes all columns. Values and the version are left as they were.
        setModifiedFlags();
		return true;
    }

    // ===== Read ==========================================================================================
    /** This method reads a CenshpCarga from the data base */
    public static CenshpCarga read(Connection _connection, long _idCarga) throws SQLException
    {
        // Returns a loaded object for the key, or null when no row has that ID_CARGA.
        CenshpCarga refCenshpCarga=new CenshpCarga();
        PreparedStatement ps=null;
        int iIndex=1;

        ps=_connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex,_idCarga);
        iIndex++;
        ResultSet rs=ps.executeQuery();
        // Only the first row returned is loaded into the object.
        if(rs.next())
            refCenshpCarga.loadResultSet(rs);
        else
            refCenshpCarga=null;
        // Under JDBC rules, closing the statement also closes its result set.
        ps.close();
        return refCenshpCarga;
    }

    // ===== Load ==========================================================================================
    /** This method loads all object attributes from a ResultSet. */
    public void loadResultSet(ResultSet _rs) throws SQLException
    {
        // Each column is read by name, and its null flag is taken from wasNull immediately
        // afterwards. getLong and getDouble return 0 for SQL NULL, and only wasNull tells a real
        // zero from a missing value. The cursor must already be on a row; this method does not
        // move it.
        idCarga = _rs.getLong("ID_CARGA");
        idCargaNull = _rs.wasNull();
        codCarga = _rs.getString("COD_CARGA");
        codCargaNull = _rs.wasNull();
        fSc = _rs.getString("F_SC");
        fScNull = _rs.wasNull();
        estado = _rs.getLong("ESTADO");
        estadoNull = _rs.wasNull();
        idBuque = _rs.getLong("ID_BUQUE");
        idBuqueNull = _rs.wasNull();
        // Date columns are read with getDate and copied into a new java.sql.Date through getTime,
        // so this object does not hold the driver's instance. The field is set to null when the
        // column is absent.
        if (_rs.getDate("FEC_HOR_ACT") != null) 
		{
			fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
	    } 
		else 
		{
		    fecHorAct = null;
		}
		// wasNull refers to the last getDate call on FEC_HOR_ACT, so it agrees with the null test
		// above.
		fecHorActNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
		// Loading the version here lets a following update or delete match the value currently
		// stored in the row.
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
        cargo = _rs.getString("CARGO");
        cargoNull = _rs.wasNull();
        condicionesRef = _rs.getLong("CONDICIONES_REF");
        condicionesRefNull = _rs.wasNull();
        pais = _rs.getString("PAIS");
        paisNull = _rs.wasNull();
        puerto = _rs.getLong("PUERTO");
        puertoNull = _rs.wasNull();
        lngDensidad = _rs.getDouble("LNG_DENSIDAD");
        lngDensidadNull = _rs.wasNull();
        lngHhv = _rs.getDouble("LNG_HHV");
        lngHhvNull = _rs.wasNull();
        lngHhvMjM3 = _rs.getDouble("LNG_HHV_MJ_M3");
        lngHhvMjM3Null = _rs.wasNull();
        volumen = _rs.getDouble("VOLUMEN");
        volumenNull = _rs.wasNull();
        volumenMedido = _rs.getDouble("VOLUMEN_MEDIDO");
        volumenMedidoNull = _rs.wasNull();
        boilOffRetornado = _rs.getDouble("BOIL_OFF_RETORNADO");
        boilOffRetornadoNull = _rs.wasNull();
        boilOffDensidad = _rs.getDouble("BOIL_OFF_DENSIDAD");
        boilOffDensidadNull = _rs.wasNull();
        boilOffVolumen = _rs.getDouble("BOIL_OFF_VOLUMEN");
        boilOffVolumenNull = _rs.wasNull();
        boilOffEnergia = _rs.getDouble("BOIL_OFF_ENERGIA");
        boilOffEnergiaNull = _rs.wasNull();
        boilOffConsumo = _rs.getDouble("BOIL_OFF_CONSUMO");
        boilOffConsumoNull = _rs.wasNull();
        wobbe = _rs.getDouble("WOBBE");
        wobbeNull = _rs.wasNull();
        k1 = _rs.getDouble("K1");
        k1Null = _rs.wasNull();
        k2 = _rs.getDouble("K2");
        k2Null = _rs.wasNull();
        masa = _rs.getDouble("MASA");
        masaNull = _rs.wasNull();
        masa2 = _rs.getDouble("MASA2");
        masa2Null = _rs.wasNull();
        energia = _rs.getDouble("ENERGIA");
        energiaNull = _rs.wasNull();
        energia2 = _rs.getDouble("ENERGIA2");
        energia2Null = _rs.wasNull();
        lngConsumido = _rs.getDouble("LNG_CONSUMIDO");
        lngConsumidoNull = _rs.wasNull();
        consumoEnergia = _rs.getDouble("CONSUMO_ENERGIA");
        consumoEnergiaNull = _rs.wasNull();
        masaFinal = _rs.getDouble("MASA_FINAL");
        masaFinalNull = _rs.wasNull();
        energiaFinal = _rs.getDouble("ENERGIA_FINAL");
        energiaFinalNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_CREACION") != null) 
		{
			fecHorCreacion = new java.sql.Date(_rs.getDate("FEC_HOR_CREACION").getTime());
	    } 
	    else 
		{
		    fecHorCreacion = null;
		}
		// As with FEC_HOR_ACT, the flag comes from the last getDate call on this column.
		fecHorCreacionNull = _rs.wasNull();
        programaAct = _rs.getString("PROGRAMA_ACT");
        programaActNull = _rs.wasNull();
        volumenProg = _rs.getDouble("VOLUMEN_PROG");
        volumenProgNull = _rs.wasNull();
        lngPesoMolecular = _rs.getDouble("LNG_PESO_MOLECULAR");
        lngPesoMolecularNull = _rs.wasNull();
        boilPesoMolecular = _rs.getDouble("BOIL_PESO_MOLECULAR");
        boilPesoMolecularNull = _rs.wasNull();
        lngDensidadCondRef = _rs.getDouble("LNG_DENSIDAD_COND_REF");
        lngDensidadCondRefNull = _rs.wasNull();
        ratioExpansion = _rs.getDouble("RATIO_EXPANSION");
        ratioExpansionNull = _rs.wasNull();
        pRevap = _rs.getDouble("P_REVAP");
        pRevapNull = _rs.wasNull();
        boilWobbe = _rs.getDouble("BOIL_WOBBE");
        boilWobbeNull = _rs.wasNull();
        masaPurge = _rs.getDouble("MASA_PURGE");
        masaPurgeNull = _rs.wasNull();
        volumenPurge = _rs.getDouble("VOLUMEN_PURGE");
        volumenPurgeNull = _rs.wasNull();
        energiaPurge = _rs.getDouble("ENERGIA_PURGE");
        energiaPurgeNull = _rs.wasNull();
        ngDensidad = _rs.getDouble("NG_DENSIDAD");
        ngDensidadNull = _rs.wasNull();
        // Clearing the flags marks the freshly loaded state as unchanged, so only setters called
        // afterwards decide what update will send.
        resetModifiedFlags();
    }

    // ===== Conditional Search ============================================================================
    /** This method search in the data base all the objects whose criteria satisfies. 
        The search is dynamics because the sentence is free. 
        If the _sort is not null, an order by with this value will be added to the query.
        The other parameters must not to include the reserve words [where , order by, from]. */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
    {
        // _where and _sort are inserted into the SQL text as given, without parameter binding, so
        // they must be valid fragments without the WHERE or ORDER BY keywords; null or blank
        // values are skipped. Example: _where "ESTADO=2" with _sort "ID_CARGA" gives SELECT * FROM
        // CENSHP_CARGA WHERE ESTADO=2  ORDER BY ID_CARGA.
        String query="SELECT * FROM CENSHP_CARGA ";
        if((_where != null) && (_where.trim().length() > 0))
            query=query + "WHERE "+ _where + " ";
        if((_sort != null) && (_sort.trim().length() > 0))
            query=query + " ORDER BY "+ _sort + " ";

        // A plain Statement is used because the whole query text has already been built above.
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);

        // All matching rows are loaded eagerly into the Vector, one new object per row, each with
        // its Modified flags cleared. An empty result gives an empty Vector, not null.
        Vector myCenshpCargaes=new Vector();

        while(ls_rs.next())
        {
            CenshpCarga myCenshpCarga=new CenshpCarga();
            myCenshpCarga.loadResultSet(ls_rs);
            myCenshpCargaes.addElement(myCenshpCarga);
        }
        // The result set and statement are closed before returning, so the returned objects hold
        // no open cursor.
        ls_rs.close();
        myStatement.close();
        return myCenshpCargaes;
    }

    // ===== Conditional Search and return a iterator ======================================================
    /** This method return an iterator to all the objects whose criteria satisfies. 
        The search is dynamics because the sentence is free. 
        If the _sort is not null, an order by with this value will be added to the query.
        The other parameters must not to include the reserve words [where , order by, from]. */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
    {
        // Builds the same query as search, but the rows are read lazily by SQLIterator instead of
        // being loaded up front.
        String query="SELECT * FROM CENSHP_CARGA ";
        if((_where != null) && (_where.trim().length() > 0))
            query=query + "WHERE "+ _where + " ";
        if((_sort != null) && (_sort.trim().length() > 0))
            query=query + " ORDER BY "+ _sort + " ";

        // The statement and result set stay open after this method returns. The caller owns them
        // and releases both by calling close on the returned iterator.
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);

        // The iterator's constructor already moves to the first row, so hasNext is valid
        // immediately.
        ISQLIterator itCenshpCargaes=new SQLIterator(ls_rs);
        return itCenshpCargaes;
    }

    // ===== Count By Criteria =============================================================================
    public static long countByCriteria(Connection _connection, String _where) throws SQLException
    {
        // The optional WHERE fragment is appended verbatim, as in search. No ORDER BY is added,
        // since only the count is read.
        String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_CARGA ";
        if((_where != null) && (_where.trim().length() > 0))
            query=query+ "WHERE "+ _where + " ";

        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        // COUNT(*) without GROUP BY always yields exactly one row, so this next() lands on it, and
        // the count is 0 when nothing matches.
        ls_rs.next();

        long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    // ===== Sum By Criteria ===============================================================================
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        // Builds SELECT SUM(column) AS SUMATORY with the optional raw WHERE fragment. The column
        // name comes from the sumX wrappers in this class, each of which passes its own column.
        String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENSHP_CARGA ";
        if((_where != null) && (_where.trim().length() > 0))
            query=query+ "WHERE "+ _where + " ";

        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        // An aggregate without GROUP BY returns exactly one row, so next() lands on it.
        ls_rs.next();

        // SUM is NULL when no row matches or every matched value is NULL, and getDouble returns 0
        // for NULL, so both cases come back as 0.0.
        double ld_sumatory=ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    // ===== Function By Criteria ===============================================================================
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
    {
        // The function name and the column name are inserted as plain text. maxByCriteria and
        // minByCriteria pass MAX or MIN, while the column name comes from their caller. Example: a
        // MAX call on ESTADO with _where "ID_BUQUE=7" runs SELECT MAX(ESTADO) AS CALCULATION FROM
        // CENSHP_CARGA WHERE ID_BUQUE=7.
        String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENSHP_CARGA ";
        if((_where != null) && (_where.trim().length() > 0))
            query=query+ "WHERE "+ _where + " ";

        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        Object obj_result=null;
        // The result stays null when there is no row or the aggregate is NULL, since getObject
        // returns null for SQL NULL.
        if(ls_rs.next())
        {
            obj_result=ls_rs.getObject("CALCULATION");
            // BigDecimal results become Double and Timestamp results become java.sql.Date; any
            // other type, such as a String, is returned as the driver produced it. For instance, a
            // driver result of BigDecimal 12.5 comes back as Double 12.5.
            if(obj_result instanceof java.math.BigDecimal)
            {
                obj_result=new Double(((java.math.BigDecimal)obj_result).doubleValue());
            }
            else if(obj_result instanceof java.sql.Timestamp)
            {
                // The conversion keeps the full millisecond value inside the Date, including the
                // time of day.
                obj_result=new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    // ===== Max By Criteria ===============================================================================
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        // Returns the largest value of the named column among the matching rows, in the types
        // produced by functionByCriteria, or null if there is none.
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    // ===== Min By Criteria ===============================================================================
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        // Returns the smallest value of the named column among the matching rows, in the same
        // converted types, or null if there is none.
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    public void newId(Connection _connection) throws SQLException
    {
        // Asks the default sequence generator for the next value of CENSHP_SEQ_CARGA, passing this
        // class's name and the caller's connection. The value is stored through setIdCarga, which
        // also marks the key as modified so that insert writes it.
        setIdCarga(SequenceGeneratorManager.getInstance().
                       getDefaultGenerator().getSequence("CENSHP_SEQ_CARGA",this.getClass().getName(), _connection));
    }

    public void newId() throws SQLException
    {
        // This form borrows a connection from the shared isf.db.Pool and hands it back in finally,
        // so the connection is returned even when fetching the sequence throws.
        isf.db.Pool refPool=isf.db.Pool.getInstance();
        Connection conn=null;
        try
        {
            conn=refPool.getConnection();
            newId(conn);
        }
        finally
        {
            if(conn!=null) refPool.freeConnection(conn);
        }
    }


    // ===== Inner class ===================================================================================
    protected static class SQLIterator implements ISQLIterator
    {
        /**
         * rs is the live cursor, and ne records whether the cursor currently sits on an unread
         * row; the iterator stays one step ahead of its caller.
         */
        java.sql.ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws java.sql.SQLException
        {
            rs=_rs;
            // Moving to the first row at construction lets hasNext answer without touching the
            // cursor. For an empty result, ne starts false.
            ne=rs.next();
        }

        public boolean hasNext() throws java.sql.SQLException
        {
            // Reports the look-ahead flag. Calling it repeatedly never advances the cursor.
            return ne;
        }

        public Object next() throws java.sql.SQLException
        {
            // Loads the current row into a new object and then advances, so ne always describes
            // the row that the next call will return.
            if(hasNext())
            {
                CenshpCarga myCenshpCarga=new CenshpCarga();
                myCenshpCarga.loadResultSet(rs);
                ne=rs.next();
                return myCenshpCarga;
            }
            else
                throw new java.util.NoSuchElementException();
        }

        public void close() throws java.sql.SQLException
        {
            // Takes the owning Statement from the result set before closing it, then closes both.
            // This is how the statement created by searchIterator gets closed.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }        
    }
}
