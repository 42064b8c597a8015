/*
 * Maps one row of table CENOPE_DEGE_TRAMOS to an in-memory object that holds a value, a Null flag
 * and a Modified flag for each of its 21 columns. Setters mark a column modified. insert and
 * update then write only the modified columns, binding parameters in one fixed column order, while
 * insertAll writes every column. A successful write, or loadResultSet, clears the Modified flags,
 * and delete sets them all again. Static methods read one row by ID_DEGE_TRAMOS, load many rows as
 * a Vector or a lazy iterator from a caller-supplied WHERE and ORDER BY, and compute COUNT, SUM,
 * MAX or MIN. newId fills the key from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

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
import java.util.Vector;

/**
 * Holds one CENOPE_DEGE_TRAMOS row in memory. For each column, the Null flag (not the value)
 * decides whether SQL NULL is written, and the Modified flag decides whether insert and update
 * include the column at all. Primitive columns hold 0 or false while null, so callers must use the
 * isNull methods to tell a stored zero from a missing value.
 */
public class CenopeDegeTramos
{

    /**
     * A new instance starts with every Null flag true and every Modified flag false, set by the
     * field initializers. It therefore stands for a row with all columns null and nothing yet to
     * write. Calling insert on it before any setter builds empty column and value lists.
     */
    public CenopeDegeTramos()
    {
    }

    //##############################
    //### idDegeTramos ###
    //##############################

    public long getIdDegeTramos()
    {
        // Returns 0 while the key is null, as after construction or setNullIdDegeTramos;
        // isNullIdDegeTramos tells the two cases apart.
        return idDegeTramos;
    }

    public void setIdDegeTramos(long _idDegeTramos)
    {
        // Setting any value, even 0, clears the Null flag and marks the column for the next insert
        // or update. This key also feeds the WHERE clause of update and delete, which bind
        // whatever value is held here at the moment they are called.
        idDegeTramos = _idDegeTramos;
        idDegeTramosModified = true;
        idDegeTramosNull = false;
    }

    public void setNullIdDegeTramos()
    {
        // Zeroes the value so the primitive holds no stale number. The true Null flag makes
        // insert, insertAll and update bind SQL NULL of type NUMERIC instead of 0.
        idDegeTramos = 0;
        idDegeTramosModified = true;
        idDegeTramosNull = true;
    }

    public static double sumIdDegeTramos(Connection _connection, String _where) throws SQLException
    {
        // Adds up ID_DEGE_TRAMOS over the rows matching _where through sumByCriteria and returns
        // the total as a double. When nothing matches, SQL SUM yields NULL, which comes back as 0.
        return sumByCriteria(_connection, _where, "ID_DEGE_TRAMOS");
    }

    public boolean isNullIdDegeTramos()
    {
        return idDegeTramosNull;
    }

    //##############################
    //### codUsuAct ###
    //##############################

    public String getCodUsuAct()
    {
        // Both a Java null and the four-character text "null" come back as an empty string, so
        // callers never receive null here. isNullCodUsuAct still reports only whether the field is
        // a null reference, so a stored "null" text reads as empty but is not flagged null.
        if (codUsuAct == null)
        {
            return "";
        }
        if (codUsuAct.equals("null"))
        {
            return "";
        }
        return codUsuAct;
    }

    public void setCodUsuAct(String _codUsuAct)
    {
        // Passing null has the same effect as setNullCodUsuAct, because the flag is derived from
        // the argument; insert or update then bind VARCHAR NULL. An empty string counts as a value
        // and is bound with setString.
        codUsuAct = _codUsuAct;
        codUsuActModified = true;
        codUsuActNull = (codUsuAct == null);
    }

    public void setNullCodUsuAct()
    {
        codUsuAct = null;
        codUsuActModified = true;
        codUsuActNull = true;
    }

    public boolean isNullCodUsuAct()
    {
        return codUsuActNull;
    }

    //##############################
    //### fecHorAct ###
    //##############################

    public Date getFecHorAct()
    {
        // Returns the stored java.sql.Date reference, or null when the column is null. The value
        // keeps its time part only when it was set through setFecHorActExtended.
        return fecHorAct;
    }

    /**
     * The time part of the date is set to zero.
     * If the precision has to be date and time,
     * <code> setFecHorActExtended </code>
     * have to be used.
     */

    public void setFecHorAct(Date _fecHorAct)
    {
        // The Null flag is taken from the helper's result, not from the argument, so the flag
        // always agrees with what is actually stored.
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    public void setFecHorActExtended(Date _fecHorAct)
    {
        // Keeps the date with its time part, and copy uses this setter for that reason. insert,
        // insertAll and update bind the value as a Timestamp built from its milliseconds, so the
        // time reaches the database; a null is bound as Types.DATE.
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    public void setNullFecHorAct()
    {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    public boolean isNullFecHorAct()
    {
        return fecHorActNull;
    }

    //##############################
    //### idDegeDescargo ###
    //##############################

    public long getIdDegeDescargo()
    {
        return idDegeDescargo;
    }

    public void setIdDegeDescargo(long _idDegeDescargo)
    {
        // Marks ID_DEGE_DESCARGO for writing. Being a primitive long, this column can only become
        // null through setNullIdDegeDescargo, never through this setter.
        idDegeDescargo = _idDegeDescargo;
        idDegeDescargoModified = true;
        idDegeDescargoNull = false;
    }

    public void setNullIdDegeDescargo()
    {
        idDegeDescargo = 0;
        idDegeDescargoModified = true;
        idDegeDescargoNull = true;
    }

    public static double sumIdDegeDescargo(Connection _connection,
                                           String _where)
            throws SQLException
    {
        // Sums ID_DEGE_DESCARGO over the matching rows. SQL SUM skips NULL values, and a match
        // with no rows, or with only nulls, gives 0.
        return sumByCriteria(_connection, _where, "ID_DEGE_DESCARGO");
    }

    public boolean isNullIdDegeDescargo()
    {
        return idDegeDescargoNull;
    }

    //##############################
    //### idDegeDetalle ###
    //##############################

    public long getIdDegeDetalle()
    {
        return idDegeDetalle;
    }

    public void setIdDegeDetalle(long _idDegeDetalle)
    {
        // Same pattern as the other numeric ids: the value is stored, the Null flag cleared and
        // the Modified flag set. It is written with setLong, or as NUMERIC NULL after
        // setNullIdDegeDetalle.
        idDegeDetalle = _idDegeDetalle;
        idDegeDetalleModified = true;
        idDegeDetalleNull = false;
    }

    public void setNullIdDegeDetalle()
    {
        idDegeDetalle = 0;
        idDegeDetalleModified = true;
        idDegeDetalleNull = true;
    }

    public static double sumIdDegeDetalle(Connection _connection,
                                          String _where)
            throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_DEGE_DETALLE");
    }

    public boolean isNullIdDegeDetalle()
    {
        return idDegeDetalleNull;
    }

    //##############################
    //### fecHorIniTs ###
    //##############################

    public Timestamp getFecHorIniTs()
    {
        return fecHorIniTs;
    }

    public void setFecHorIniTs(Timestamp _fecHorIniTs)
    {
        // The Timestamp reference is stored as given, not cloned, so later changes made through
        // the caller's object change what is written. A null argument sets the Null flag, and
        // insert then binds Types.TIMESTAMP NULL.
        fecHorIniTs = _fecHorIniTs;
        fecHorIniTsModified = true;
        fecHorIniTsNull = (fecHorIniTs == null);
    }

    public void setNullFecHorIniTs()
    {
        fecHorIniTs = null;
        fecHorIniTsModified = true;
        fecHorIniTsNull = true;
    }

    public boolean isNullFecHorIniTs()
    {
        return fecHorIniTsNull;
    }

    //##############################
    //### fecHorFinTs ###
    //##############################

    public Timestamp getFecHorFinTs()
    {
        return fecHorFinTs;
    }

    public void setFecHorFinTs(Timestamp _fecHorFinTs)
    {
        // Handled like setFecHorIniTs. insert and update bind this object directly, while
        // insertAll binds a new Timestamp made from its milliseconds.
        fecHorFinTs = _fecHorFinTs;
        fecHorFinTsModified = true;
        fecHorFinTsNull = (fecHorFinTs == null);
    }

    public void setNullFecHorFinTs()
    {
        fecHorFinTs = null;
        fecHorFinTsModified = true;
        fecHorFinTsNull = true;
    }

    public boolean isNullFecHorFinTs()
    {
        return fecHorFinTsNull;
    }

    //##############################
    //### potNominal ###
    //##############################

    public double getPotNominal()
    {
        return potNominal;
    }

    public void setPotNominal(double _potNominal)
    {
        // Written with setDouble; a null is bound as Types.DOUBLE.
        potNominal = _potNominal;
        potNominalModified = true;
        potNominalNull = false;
    }

    public void setNullPotNominal()
    {
        potNominal = 0;
        potNominalModified = true;
        potNominalNull = true;
    }

    public static double sumPotNominal(Connection _connection, String _where) throws SQLException
    {
        // Totals POT_NOMINAL over the matching rows. For example, _where "NUM_ORDEN > 2" runs
        // SELECT SUM(POT_NOMINAL) AS SUMATORY FROM CENOPE_DEGE_TRAMOS WHERE NUM_ORDEN > 2.
        return sumByCriteria(_connection, _where, "POT_NOMINAL");
    }

    public boolean isNullPotNominal()
    {
        return potNominalNull;
    }

    //##############################
    //### potDisponible ###
    //##############################

    public double getPotDisponible()
    {
        // Returns 0 when the column is null; isNullPotDisponible separates that case from a real
        // zero.
        return potDisponible;
    }

    public void setPotDisponible(double _potDisponible)
    {
        potDisponible = _potDisponible;
        potDisponibleModified = true;
        potDisponibleNull = false;
    }

    public void setNullPotDisponible()
    {
        potDisponible = 0;
        potDisponibleModified = true;
        potDisponibleNull = true;
    }

    public static double sumPotDisponible(Connection _connection,
                                          String _where)
            throws SQLException
    {
        // Each sum method runs its own SELECT, so totals of different columns taken one after
        // another come from separate queries, not from a single snapshot of the table.
        return sumByCriteria(_connection, _where, "POT_DISPONIBLE");
    }

    public boolean isNullPotDisponible()
    {
        return potDisponibleNull;
    }

    //##############################
    //### potIndisponible ###
    //##############################

    public double getPotIndisponible()
    {
        return potIndisponible;
    }

    public void setPotIndisponible(double _potIndisponible)
    {
        // Stored and written like the other power columns: setDouble for a value, Types.DOUBLE for
        // null.
        potIndisponible = _potIndisponible;
        potIndisponibleModified = true;
        potIndisponibleNull = false;
    }

    public void setNullPotIndisponible()
    {
        potIndisponible = 0;
        potIndisponibleModified = true;
        potIndisponibleNull = true;
    }

    public static double sumPotIndisponible(Connection _connection,
                                            String _where)
            throws SQLException
    {
        return sumByCriteria(_connection, _where, "POT_INDISPONIBLE");
    }

    public boolean isNullPotIndisponible()
    {
        return potIndisponibleNull;
    }

    //##############################
    //### eneIndisponible ###
    //##############################

    public double getEneIndisponible()
    {
        return eneIndisponible;
    }

    public void setEneIndisponible(double _eneIndisponible)
    {
        // Clears the Null flag even for 0.0, so a zero energy value is written as 0, not as NULL.
        eneIndisponible = _eneIndisponible;
        eneIndisponibleModified = true;
        eneIndisponibleNull = false;
    }

    public void setNullEneIndisponible()
    {
        eneIndisponible = 0;
        eneIndisponibleModified = true;
        eneIndisponibleNull = true;
    }

    public static double sumEneIndisponible(Connection _connection,
                                            String _where)
            throws SQLException
    {
        // Totals ENE_INDISPONIBLE for the rows matching _where. A null or blank _where sums the
        // whole table.
        return sumByCriteria(_connection, _where, "ENE_INDISPONIBLE");
    }

    public boolean isNullEneIndisponible()
    {
        return eneIndisponibleNull;
    }

    //##############################
    //### numOrden ###
    //##############################

    public long getNumOrden()
    {
        return numOrden;
    }

    public void setNumOrden(long _numOrden)
    {
        // Stored as a long and bound with setLong. No method here sorts by NUM_ORDEN on its own;
        // ordering happens only through the _sort argument of search and searchIterator.
        numOrden = _numOrden;
        numOrdenModified = true;
        numOrdenNull = false;
    }

    public void setNullNumOrden()
    {
        numOrden = 0;
        numOrdenModified = true;
        numOrdenNull = true;
    }

    public static double sumNumOrden(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "NUM_ORDEN");
    }

    public boolean isNullNumOrden()
    {
        return numOrdenNull;
    }

    //##############################
    //### idTerna ###
    //##############################

    public String getIdTerna()
    {
        // Same normalisation as getCodUsuAct: null or the text "null" becomes "". copy goes
        // through this getter, so a duplicate of a row holding the text "null" gets an empty
        // string instead.
        if (idTerna == null)
        {
            return "";
        }
        if (idTerna.equals("null"))
        {
            return "";
        }
        return idTerna;
    }

    public void setIdTerna(String _idTerna)
    {
        idTerna = _idTerna;
        idTernaModified = true;
        // The flag becomes true only for a null reference, so "" and "null" are stored and written
        // as ordinary strings.
        idTernaNull = (idTerna == null);
    }

    public void setNullIdTerna()
    {
        idTerna = null;
        idTernaModified = true;
        idTernaNull = true;
    }

    public boolean isNullIdTerna()
    {
        return idTernaNull;
    }

    //##############################
    //### tipoIndGis ###
    //##############################

    public String getTipoIndGis()
    {
        if (tipoIndGis == null)
        {
            return "";
        }
        // The test uses equals, so only the exact lowercase text "null" is blanked; "NULL" or "
        // null" are returned unchanged.
        if (tipoIndGis.equals("null"))
        {
            return "";
        }
        return tipoIndGis;
    }

    public void setTipoIndGis(String _tipoIndGis)
    {
        tipoIndGis = _tipoIndGis;
        tipoIndGisModified = true;
        // Written with setString on insert or update, or as VARCHAR NULL when the argument is
        // null.
        tipoIndGisNull = (tipoIndGis == null);
    }

    public void setNullTipoIndGis()
    {
        tipoIndGis = null;
        tipoIndGisModified = true;
        tipoIndGisNull = true;
    }

    public boolean isNullTipoIndGis()
    {
        return tipoIndGisNull;
    }

    //##############################
    //### statusIndGis ###
    //##############################

    public String getStatusIndGis()
    {
        if (statusIndGis == null)
        {
            return "";
        }
        // Same rule as the other string getters: null and the exact text "null" both read as "".
        if (statusIndGis.equals("null"))
        {
            return "";
        }
        return statusIndGis;
    }

    public void setStatusIndGis(String _statusIndGis)
    {
        statusIndGis = _statusIndGis;
        statusIndGisModified = true;
        statusIndGisNull = (statusIndGis == null);
    }

    public void setNullStatusIndGis()
    {
        statusIndGis = null;
        statusIndGisModified = true;
        statusIndGisNull = true;
    }

    public boolean isNullStatusIndGis()
    {
        return statusIndGisNull;
    }

    //##############################
    //### tipoFermataTempo ###
    //##############################

    public String getTipoFermataTempo()
    {
        if (tipoFermataTempo == null)
        {
            return "";
        }
        if (tipoFermataTempo.equals("null"))
        {
            return "";
        }
        return tipoFermataTempo;
    }

    public void setTipoFermataTempo(String _tipoFermataTempo)
    {
        tipoFermataTempo = _tipoFermataTempo;
        tipoFermataTempoModified = true;
        tipoFermataTempoNull = (tipoFermataTempo == null);
    }

    public void setNullTipoFermataTempo()
    {
        // Equivalent to setTipoFermataTempo(null): both leave the Null flag true and the column
        // marked for writing.
        tipoFermataTempo = null;
        tipoFermataTempoModified = true;
        tipoFermataTempoNull = true;
    }

    public boolean isNullTipoFermataTempo()
    {
        return tipoFermataTempoNull;
    }

    //##############################
    //### idDegeTramosRepos ###
    //##############################

    public long getIdDegeTramosRepos()
    {
        return idDegeTramosRepos;
    }

    public void setIdDegeTramosRepos(long _idDegeTramosRepos)
    {
        // ID_DEGE_TRAMOS_REPOS is handled like the other numeric ids: a long bound with setLong,
        // or NUMERIC NULL.
        idDegeTramosRepos = _idDegeTramosRepos;
        idDegeTramosReposModified = true;
        idDegeTramosReposNull = false;
    }

    public void setNullIdDegeTramosRepos()
    {
        idDegeTramosRepos = 0;
        idDegeTramosReposModified = true;
        idDegeTramosReposNull = true;
    }

    public static double sumIdDegeTramosRepos(Connection _connection,
                                              String _where)
            throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_DEGE_TRAMOS_REPOS");
    }

    public boolean isNullIdDegeTramosRepos()
    {
        return idDegeTramosReposNull;
    }

    //##############################
    //### tipoInspeccion ###
    //##############################

    public String getTipoInspeccion()
    {
        if (tipoInspeccion == null)
        {
            return "";
        }
        if (tipoInspeccion.equals("null"))
        {
            return "";
        }
        return tipoInspeccion;
    }

    public void setTipoInspeccion(String _tipoInspeccion)
    {
        // An empty string is not treated as null here; the flag only becomes true for a null
        // reference.
        tipoInspeccion = _tipoInspeccion;
        tipoInspeccionModified = true;
        tipoInspeccionNull = (tipoInspeccion == null);
    }

    public void setNullTipoInspeccion()
    {
        tipoInspeccion = null;
        tipoInspeccionModified = true;
        tipoInspeccionNull = true;
    }

    public boolean isNullTipoInspeccion()
    {
        return tipoInspeccionNull;
    }

    //##############################
    //### exp ###
    //##############################

    public boolean getExp()
    {
        // Returns false while the column is null; isNullExp separates a stored false from a null
        // column.
        return exp;
    }

    public void setExp(boolean _exp)
    {
        // The boolean is stored in a NUMERIC column. insert and update bind 1 for true and 0 for
        // false, and loadResultSet reads it back with getBoolean.
        exp = _exp;
        expModified = true;
        expNull = false;
    }

    public void setNullExp()
    {
        exp = false;
        expModified = true;
        expNull = true;
    }

    public static double sumExp(Connection _connection, String _where) throws SQLException
    {
        // Rows written by this class hold EXP as 1 or 0, so the sum counts the matching rows where
        // EXP is true. For example, three true rows and two false rows give 3.0.
        return sumByCriteria(_connection, _where, "EXP");
    }

    public boolean isNullExp()
    {
        return expNull;
    }

    //##############################
    //### acum ###
    //##############################

    public boolean getAcum()
    {
        return acum;
    }

    public void setAcum(boolean _acum)
    {
        // ACUM uses the same 1 or 0 encoding as EXP, so sumAcum likewise counts the rows where it
        // is true.
        acum = _acum;
        acumModified = true;
        acumNull = false;
    }

    public void setNullAcum()
    {
        acum = false;
        acumModified = true;
        acumNull = true;
    }

    public static double sumAcum(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ACUM");
    }

    public boolean isNullAcum()
    {
        return acumNull;
    }

    //##############################
    //### vapor ###
    //##############################

    public double getVapor()
    {
        return vapor;
    }

    public void setVapor(double _vapor)
    {
        // VAPOR is a double like the power columns; its value is bound with setDouble.
        vapor = _vapor;
        vaporModified = true;
        vaporNull = false;
    }

    public void setNullVapor()
    {
        // A null VAPOR is bound with Types.DOUBLE, and the value is reset to 0.
        vapor = 0;
        vaporModified = true;
        vaporNull = true;
    }

    public static double sumVapor(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "VAPOR");
    }

    public boolean isNullVapor()
    {
        return vaporNull;
    }

    //############################
    //### Copy ###
    //############################

    public CenopeDegeTramos copy()
    {
        // Builds the duplicate through the public setters, so every column of the new object is
        // marked modified and an insert on it writes all 21 columns. Null columns are copied with
        // the setNull methods, so the Null flags carry over. The source's Modified flags are not
        // copied.
        CenopeDegeTramos newObj = new CenopeDegeTramos();
        if (idDegeTramosNull)
        {
            newObj.setNullIdDegeTramos();
        }
        else
        {
            newObj.setIdDegeTramos(this.getIdDegeTramos());
        }
        if (codUsuActNull)
        {
            newObj.setNullCodUsuAct();
        }
        else
        {
            // Goes through getCodUsuAct, so a stored text "null" arrives in the copy as an empty
            // string.
            newObj.setCodUsuAct(this.getCodUsuAct());
        }
        if (fecHorActNull)
        {
            newObj.setNullFecHorAct();
        }
        else
        {
            // Uses the extended setter so the time part survives; setFecHorAct would truncate it.
            // The Date reference itself is shared between source and copy.
            newObj.setFecHorActExtended(this.getFecHorAct());
        }
        if (idDegeDescargoNull)
        {
            newObj.setNullIdDegeDescargo();
        }
        else
        {
            newObj.setIdDegeDescargo(this.getIdDegeDescargo());
        }
        if (idDegeDetalleNull)
        {
            newObj.setNullIdDegeDetalle();
        }
        else
        {
            newObj.setIdDegeDetalle(this.getIdDegeDetalle());
        }
        if (fecHorIniTsNull)
        {
            newObj.setNullFecHorIniTs();
        }
        else
        {
            // The copy holds the same Timestamp object as the source, because the getter and the
            // setter pass the reference on without cloning it.
            newObj.setFecHorIniTs(this.getFecHorIniTs());
        }
        if (fecHorFinTsNull)
        {
            newObj.setNullFecHorFinTs();
        }
        else
        {
            newObj.setFecHorFinTs(this.getFecHorFinTs());
        }
        if (potNominalNull)
        {
            newObj.setNullPotNominal();
        }
        else
        {
            newObj.setPotNominal(this.getPotNominal());
        }
        if (potDisponibleNull)
        {
            newObj.setNullPotDisponible();
        }
        else
        {
            newObj.setPotDisponible(this.getPotDisponible());
        }
        if (potIndisponibleNull)
        {
            newObj.setNullPotIndisponible();
        }
        else
        {
            newObj.setPotIndisponible(this.getPotIndisponible());
        }
        if (eneIndisponibleNull)
        {
            newObj.setNullEneIndisponible();
        }
        else
        {
            newObj.setEneIndisponible(this.getEneIndisponible());
        }
        if (numOrdenNull)
        {
            newObj.setNullNumOrden();
        }
        else
        {
            newObj.setNumOrden(this.getNumOrden());
        }
        if (idTernaNull)
        {
            newObj.setNullIdTerna();
        }
        else
        {
            newObj.setIdTerna(this.getIdTerna());
        }
        if (tipoIndGisNull)
        {
            newObj.setNullTipoIndGis();
        }
        else
        {
            newObj.setTipoIndGis(this.getTipoIndGis());
        }
        if (statusIndGisNull)
        {
            newObj.setNullStatusIndGis();
        }
        else
        {
            newObj.setStatusIndGis(this.getStatusIndGis());
        }
        if (tipoFermataTempoNull)
        {
            newObj.setNullTipoFermataTempo();
        }
        else
        {
            newObj.setTipoFermataTempo(this.getTipoFermataTempo());
        }
        if (idDegeTramosReposNull)
        {
            newObj.setNullIdDegeTramosRepos();
        }
        else
        {
            newObj.setIdDegeTramosRepos(this.getIdDegeTramosRepos());
        }
        if (tipoInspeccionNull)
        {
            newObj.setNullTipoInspeccion();
        }
        else
        {
            newObj.setTipoInspeccion(this.getTipoInspeccion());
        }
        if (expNull)
        {
            newObj.setNullExp();
        }
        else
        {
            newObj.setExp(this.getExp());
        }
        if (acumNull)
        {
            newObj.setNullAcum();
        }
        else
        {
            newObj.setAcum(this.getAcum());
        }
        if (vaporNull)
        {
            newObj.setNullVapor();
        }
        else
        {
            newObj.setVapor(this.getVapor());
        }
        // The returned object has no link to the database row until insert, insertAll or update is
        // called on it.
        return newObj;
    }

    //############################
    //### Explicit persistence ###
    //############################

    protected void resetModifiedFlags()
    {
        // Called after a successful insert, insertAll or update, and at the end of loadResultSet,
        // so the object then matches the database and an immediate update has nothing to write.
        // Values and Null flags are left as they are.
        idDegeTramosModified = false;
        codUsuActModified = false;
        fecHorActModified = false;
        idDegeDescargoModified = false;
        idDegeDetalleModified = false;
        fecHorIniTsModified = false;
        fecHorFinTsModified = false;
        potNominalModified = false;
        potDisponibleModified = false;
        potIndisponibleModified = false;
        eneIndisponibleModified = false;
        numOrdenModified = false;
        idTernaModified = false;
        tipoIndGisModified = false;
        statusIndGisModified = false;
        tipoFermataTempoModified = false;
        idDegeTramosReposModified = false;
        tipoInspeccionModified = false;
        expModified = false;
        acumModified = false;
        vaporModified = false;
    }

    protected void setModifiedFlags()
    {
        // Counterpart of resetModifiedFlags: marks every column for writing without changing any
        // value or Null flag.
        idDegeTramosModified = true;
        codUsuActModified = true;
        fecHorActModified = true;
        idDegeDescargoModified = true;
        idDegeDetalleModified = true;
        fecHorIniTsModified = true;
        fecHorFinTsModified = true;
        potNominalModified = true;
        potDisponibleModified = true;
        potIndisponibleModified = true;
        eneIndisponibleModified = true;
        numOrdenModified = true;
        idTernaModified = true;
        tipoIndGisModified = true;
        statusIndGisModified = true;
        tipoFermataTempoModified = true;
        idDegeTramosReposModified = true;
        tipoInspeccionModified = true;
        expModified = true;
        acumModified = true;
        vaporModified = true;
    }

    public boolean insert(Connection _connection) throws SQLException
    {
        // The column list and the value list are built side by side. These capacities are only
        // starting sizes, and the buffers grow as needed.
        StringBuffer strColumns = new StringBuffer(323);
        StringBuffer strValues = new StringBuffer(63);
        // cFirstTime starts as a space and becomes a comma after the first modified column, so
        // each list begins with a space and has commas between its entries.
        char cFirstTime = ' ';

        // Each block appends the column name in double quotes and one ? placeholder. These blocks
        // must stay in the same order as the binding blocks below, because iIndex simply counts
        // upward.
        if (idDegeTramosModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_DEGE_TRAMOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codUsuActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USU_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idDegeDescargoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_DEGE_DESCARGO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idDegeDetalleModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_DEGE_DETALLE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorIniTsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_INI_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorFinTsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_FIN_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (potNominalModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("POT_NOMINAL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (potDisponibleModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("POT_DISPONIBLE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (potIndisponibleModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("POT_INDISPONIBLE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (eneIndisponibleModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ENE_INDISPONIBLE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (numOrdenModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NUM_ORDEN");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idTernaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_TERNA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tipoIndGisModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TIPO_IND_GIS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (statusIndGisModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("STATUS_IND_GIS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tipoFermataTempoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TIPO_FERMATA_TEMPO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idDegeTramosReposModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_DEGE_TRAMOS_REPOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tipoInspeccionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TIPO_INSPECCION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (expModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("EXP");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (acumModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ACUM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (vaporModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("VAPOR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // Example: with only ID_DEGE_TRAMOS and POT_NOMINAL modified, the sentence is INSERT INTO
        // CENOPE_DEGE_TRAMOS( "ID_DEGE_TRAMOS","POT_NOMINAL") VALUES ( ?,?). Columns left out are
        // not sent, and their contents are left to the database.
        StringBuffer strSentence = new StringBuffer(42 +
                            strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_DEGE_TRAMOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        // iIndex is the next JDBC parameter position, starting at 1. Each modified column uses one
        // position, whether it is null or not.
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(strSentence.toString());

            // Skipping unmodified columns here mirrors the list building above, so parameter 1
            // goes to the first modified column, parameter 2 to the second, and so on.
            if (idDegeTramosModified)
            {
                if (idDegeTramosNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idDegeTramos);
                }
                iIndex++;
            }
            if (codUsuActModified)
            {
                if (codUsuActNull)
                {
                    // Strings are bound exactly as stored, including a literal "null" text, which
                    // the getter would show as empty.
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, codUsuAct);
                }
                iIndex++;
            }
            if (fecHorActModified)
            {
                if (fecHorActNull)
                {
                    // FEC_HOR_ACT nulls are typed DATE, while values are sent as a Timestamp built
                    // from the Date's milliseconds. Any time part kept by setFecHorActExtended
                    // therefore reaches the column.
                    ps.setNull(iIndex, Types.DATE);
                }
                else
                {
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            if (idDegeDescargoModified)
            {
                if (idDegeDescargoNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idDegeDescargo);
                }
                iIndex++;
            }
            if (idDegeDetalleModified)
            {
                if (idDegeDetalleNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idDegeDetalle);
                }
                iIndex++;
            }
            if (fecHorIniTsModified)
            {
                if (fecHorIniTsNull)
                {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                }
                else
                {
                    ps.setTimestamp(iIndex, fecHorIniTs);
                }
                iIndex++;
            }
            if (fecHorFinTsModified)
            {
                if (fecHorFinTsNull)
                {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                }
                else
                {
                    ps.setTimestamp(iIndex, fecHorFinTs);
                }
                iIndex++;
            }
            if (potNominalModified)
            {
                if (potNominalNull)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, potNominal);
                }
                iIndex++;
            }
            if (potDisponibleModified)
            {
                if (potDisponibleNull)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, potDisponible);
                }
                iIndex++;
            }
            if (potIndisponibleModified)
            {
                if (potIndisponibleNull)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, potIndisponible);
                }
                iIndex++;
            }
            if (eneIndisponibleModified)
            {
                if (eneIndisponibleNull)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, eneIndisponible);
                }
                iIndex++;
            }
            if (numOrdenModified)
            {
                if (numOrdenNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, numOrden);
                }
                iIndex++;
            }
            if (idTernaModified)
            {
                if (idTernaNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, idTerna);
                }
                iIndex++;
            }
            if (tipoIndGisModified)
            {
                if (tipoIndGisNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, tipoIndGis);
                }
                iIndex++;
            }
            if (statusIndGisModified)
            {
                if (statusIndGisNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, statusIndGis);
                }
                iIndex++;
            }
            if (tipoFermataTempoModified)
            {
                if (tipoFermataTempoNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, tipoFermataTempo);
                }
                iIndex++;
            }
            if (idDegeTramosReposModified)
            {
                if (idDegeTramosReposNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idDegeTramosRepos);
                }
                iIndex++;
            }
            if (tipoInspeccionModified)
            {
                if (tipoInspeccionNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, tipoInspeccion);
                }
                iIndex++;
            }
            if (expModified)
            {
                if (expNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    // Booleans go to the database as the integers 1 or 0.
                    if (exp)
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            if (acumModified)
            {
                if (acumNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    if (acum)
                    {
                        ps.setInt(iIndex, 1);
                    }
                    else
                    {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            if (vaporModified)
            {
                if (vaporNull)
                {
                    ps.setNull(iIndex, Types.DOUBLE);
                }
                else
                {
                    ps.setDouble(iIndex, vapor);
                }
                iIndex++;
            }
            // If executeUpdate throws, the finally block closes the statement and the exception
            // propagates before resetModifiedFlags runs. The Modified flags therefore stay set,
            // and the same insert can be retried.
            ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }
        // Reached only on success. The method has no other return, so failure is reported only by
        // exception.
        resetModifiedFlags();
        return true;
    }

    /**
     * Insert all columns
     */

    public boolean insertAll(Connection _connection) throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            // SQL_INSERT_ALL names all 21 columns, so every field is bound regardless of its
            // Modified flag. Unset fields of a new object go in as SQL NULL, because their Null
            // flags start true.
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idDegeTramosNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idDegeTramos);
            }
            iIndex++;
            if (codUsuActNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, codUsuAct);
            }
            iIndex++;
            if (fecHorActNull)
            {
                ps.setNull(iIndex, Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            if (idDegeDescargoNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idDegeDescargo);
            }
            iIndex++;
            if (idDegeDetalleNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idDegeDetalle);
            }
            iIndex++;
            if (fecHorIniTsNull)
            {
                ps.setNull(iIndex, Types.TIMESTAMP);
            }
            else
            {
                // Here the Timestamp is rebuilt from getTime(), which keeps whole milliseconds
                // only. insert and update bind the original object with its full nanosecond value.
                ps.setTimestamp(iIndex, new Timestamp(fecHorIniTs.getTime()));
            }
            iIndex++;
            if (fecHorFinTsNull)
            {
                ps.setNull(iIndex, Types.TIMESTAMP);
            }
            else
            {
                ps.setTimestamp(iIndex, new Timestamp(fecHorFinTs.getTime()));
            }
            iIndex++;
            if (potNominalNull)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, potNominal);
            }
            iIndex++;
            if (potDisponibleNull)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, potDisponible);
            }
            iIndex++;
            if (potIndisponibleNull)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, potIndisponible);
            }
            iIndex++;
            if (eneIndisponibleNull)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, eneIndisponible);
            }
            iIndex++;
            if (numOrdenNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, numOrden);
            }
            iIndex++;
            if (idTernaNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, idTerna);
            }
            iIndex++;
            if (tipoIndGisNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, tipoIndGis);
            }
            iIndex++;
            if (statusIndGisNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, statusIndGis);
            }
            iIndex++;
            if (tipoFermataTempoNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, tipoFermataTempo);
            }
            iIndex++;
            if (idDegeTramosReposNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idDegeTramosRepos);
            }
            iIndex++;
            if (tipoInspeccionNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, tipoInspeccion);
            }
            iIndex++;
            if (expNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                // Same 1 or 0 encoding as insert, written as a conditional expression.
                ps.setInt(iIndex, (exp ? 1 : 0));
            }
            iIndex++;
            if (acumNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setInt(iIndex, (acum ? 1 : 0));
            }
            iIndex++;
            if (vaporNull)
            {
                ps.setNull(iIndex, Types.DOUBLE);
            }
            else
            {
                ps.setDouble(iIndex, vapor);
            }
            iIndex++;
            ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }

    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        // Builds only the SET list, and here the column names are unquoted, unlike in insert.
        // hasColumnToUpdate records whether any column was modified, so an object with nothing
        // changed skips the database entirely.
        StringBuffer strSet = new StringBuffer(365);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;

        // When ID_DEGE_TRAMOS is in the SET list, it writes the same value the WHERE clause binds,
        // since both come from the current field.
        if (idDegeTramosModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_DEGE_TRAMOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codUsuActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_USU_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idDegeDescargoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_DEGE_DESCARGO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idDegeDetalleModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_DEGE_DETALLE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorIniTsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_INI_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorFinTsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_FIN_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (potNominalModified)
        {
            strSet.append(cFirstTime);
            strSet.append("POT_NOMINAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (potDisponibleModified)
        {
            strSet.append(cFirstTime);
            strSet.append("POT_DISPONIBLE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (potIndisponibleModified)
        {
            strSet.append(cFirstTime);
            strSet.append("POT_INDISPONIBLE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (eneIndisponibleModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ENE_INDISPONIBLE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (numOrdenModified)
        {
            strSet.append(cFirstTime);
            strSet.append("NUM_ORDEN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idTernaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_TERNA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tipoIndGisModified)
        {
            strSet.append(cFirstTime);
            strSet.append("TIPO_IND_GIS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (statusIndGisModified)
        {
            strSet.append(cFirstTime);
            strSet.append("STATUS_IND_GIS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tipoFermataTempoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("TIPO_FERMATA_TEMPO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idDegeTramosReposModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_DEGE_TRAMOS_REPOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tipoInspeccionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("TIPO_INSPECCION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (expModified)
        {
            strSet.append(cFirstTime);
            strSet.append("EXP");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (acumModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ACUM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (vaporModified)
        {
            strSet.append(cFirstTime);
            strSet.append("VAPOR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // Example: with only POT_DISPONIBLE and VAPOR modified, the sentence is UPDATE
        // CENOPE_DEGE_TRAMOS SET  POT_DISPONIBLE=?,VAPOR=? WHERE ID_DEGE_TRAMOS=?, and the key is
        // bound as parameter 3.
        if (hasColumnToUpdate)
        {
            StringBuffer strSentence = new StringBuffer(53 +
                                        strSet.length());
            strSentence.append("UPDATE CENOPE_DEGE_TRAMOS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_DEGE_TRAMOS=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                // Binding follows the same column order as the SET list above. Reordering one
                // without the other shifts every later parameter.
                if (idDegeTramosModified)
                {
                    if (idDegeTramosNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idDegeTramos);
                    }
                    iIndex++;
                }
                if (codUsuActModified)
                {
                    if (codUsuActNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, codUsuAct);
                    }
                    iIndex++;
                }
                if (fecHorActModified)
                {
                    if (fecHorActNull)
                    {
                        psUpdate.setNull(iIndex, Types.DATE);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                if (idDegeDescargoModified)
                {
                    if (idDegeDescargoNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idDegeDescargo);
                    }
                    iIndex++;
                }
                if (idDegeDetalleModified)
                {
                    if (idDegeDetalleNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idDegeDetalle);
                    }
                    iIndex++;
                }
                if (fecHorIniTsModified)
                {
                    if (fecHorIniTsNull)
                    {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex, fecHorIniTs);
                    }
                    iIndex++;
                }
                if (fecHorFinTsModified)
                {
                    if (fecHorFinTsNull)
                    {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex, fecHorFinTs);
                    }
                    iIndex++;
                }
                if (potNominalModified)
                {
                    if (potNominalNull)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, potNominal);
                    }
                    iIndex++;
                }
                if (potDisponibleModified)
                {
                    if (potDisponibleNull)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, potDisponible);
                    }
                    iIndex++;
                }
                if (potIndisponibleModified)
                {
                    if (potIndisponibleNull)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, potIndisponible);
                    }
                    iIndex++;
                }
                if (eneIndisponibleModified)
                {
                    if (eneIndisponibleNull)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, eneIndisponible);
                    }
                    iIndex++;
                }
                if (numOrdenModified)
                {
                    if (numOrdenNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, numOrden);
                    }
                    iIndex++;
                }
                if (idTernaModified)
                {
                    if (idTernaNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, idTerna);
                    }
                    iIndex++;
                }
                if (tipoIndGisModified)
                {
                    if (tipoIndGisNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, tipoIndGis);
                    }
                    iIndex++;
                }
                if (statusIndGisModified)
                {
                    if (statusIndGisNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, statusIndGis);
                    }
                    iIndex++;
                }
                if (tipoFermataTempoModified)
                {
                    if (tipoFermataTempoNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, tipoFermataTempo);
                    }
                    iIndex++;
                }
                if (idDegeTramosReposModified)
                {
                    if (idDegeTramosReposNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idDegeTramosRepos);
                    }
                    iIndex++;
                }
                if (tipoInspeccionModified)
                {
                    if (tipoInspeccionNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, tipoInspeccion);
                    }
                    iIndex++;
                }
                if (expModified)
                {
                    if (expNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        if (exp)
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (acumModified)
                {
                    if (acumNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        if (acum)
                        {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else
                        {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (vaporModified)
                {
                    if (vaporNull)
                    {
                        psUpdate.setNull(iIndex, Types.DOUBLE);
                    }
                    else
                    {
                        psUpdate.setDouble(iIndex, vapor);
                    }
                    iIndex++;
                }
                // The key is bound last, after all SET parameters, at a position equal to the
                // number of modified columns plus one.
                psUpdate.setLong(iIndex, idDegeTramos); //-- Where Param
                iIndex++;
                // Zero affected rows means no row has this key. The exception is raised inside
                // try, so the statement is still closed, resetModifiedFlags is skipped, and the
                // pending changes stay marked.
                if (psUpdate.executeUpdate() == 0)
                {
                    throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_DEGE_TRAMOS");
                }
            }
            finally
            {
                if (psUpdate != null)
                {
                    psUpdate.close();
                }
            }
            resetModifiedFlags();
        }
        // Returns true even when nothing was modified and no statement ran.
        return true;
    }

    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            // Deletes by the key held in idDegeTramos. The object's values stay in memory after
            // the row is removed.
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idDegeTramos);
            iIndex++;

            // An unknown key makes executeUpdate return 0 and raises the exception, so deleting
            // the same object twice fails the second time.
            if (ps.executeUpdate() == 0)
            {
                throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_DEGE_TRAMOS");
            }
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }
        // Once the row is gone, every column counts as changed, so a following insert writes all
        // fields back, with null ones sent as SQL NULL.
        setModifiedFlags();
        return true;
    }

    //##############
    //### Static ###
    //##############

    public static CenopeDegeTramos read(Connection _connection,
                                        long _idDegeTramos)
            throws SQLException
    {
        // Returns a loaded object when a row has key _idDegeTramos, and null when none does, so
        // callers must check for null before use.
        CenopeDegeTramos refCenopeDegeTramos = new CenopeDegeTramos();
        PreparedStatement ps = null;
        ResultSet rs = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idDegeTramos);
        iIndex++;
        rs = ps.executeQuery();
        // Only the first row returned is loaded.
        if (rs.next())
        {
            refCenopeDegeTramos.loadResultSet(rs);
        }
        else
        {
            refCenopeDegeTramos = null;
        }
        // Under JDBC rules, closing the PreparedStatement also closes its ResultSet, so rs is not
        // closed separately.
        ps.close();
        return refCenopeDegeTramos;
    }

    public void loadResultSet(ResultSet _rs) throws SQLException
    {
        // Reads columns by name from the current row of _rs, so the caller must already have moved
        // the cursor with next(). Each getter is followed by wasNull, which reports on the last
        // value read and sets the matching Null flag. A NULL number reads as 0 and a NULL boolean
        // as false.
        idDegeTramos = _rs.getLong("ID_DEGE_TRAMOS");
        idDegeTramosNull = _rs.wasNull();
        codUsuAct = _rs.getString("COD_USU_ACT");
        codUsuActNull = _rs.wasNull();
        // getDate is called twice, once for the test and once for the value, on the same column,
        // so the wasNull check below still matches it. The Date is rebuilt from its milliseconds.
        if (_rs.getDate("FEC_HOR_ACT") != null)
        {
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        }
        else
        {
            fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();
        idDegeDescargo = _rs.getLong("ID_DEGE_DESCARGO");
        idDegeDescargoNull = _rs.wasNull();
        idDegeDetalle = _rs.getLong("ID_DEGE_DETALLE");
        idDegeDetalleNull = _rs.wasNull();
        // Unlike FEC_HOR_ACT, the Timestamp returned by the driver is stored without being
        // rebuilt.
        if (_rs.getTimestamp("FEC_HOR_INI_TS") != null)
        {
            fecHorIniTs = _rs.getTimestamp("FEC_HOR_INI_TS");
        }
        else
        {
            fecHorIniTs = null;
        }
        fecHorIniTsNull = _rs.wasNull();
        if (_rs.getTimestamp("FEC_HOR_FIN_TS") != null)
        {
            fecHorFinTs = _rs.getTimestamp("FEC_HOR_FIN_TS");
        }
        else
        {
            fecHorFinTs = null;
        }
        fecHorFinTsNull = _rs.wasNull();
        potNominal = _rs.getDouble("POT_NOMINAL");
        potNominalNull = _rs.wasNull();
        potDisponible = _rs.getDouble("POT_DISPONIBLE");
        potDisponibleNull = _rs.wasNull();
        potIndisponible = _rs.getDouble("POT_INDISPONIBLE");
        potIndisponibleNull = _rs.wasNull();
        eneIndisponible = _rs.getDouble("ENE_INDISPONIBLE");
        eneIndisponibleNull = _rs.wasNull();
        numOrden = _rs.getLong("NUM_ORDEN");
        numOrdenNull = _rs.wasNull();
        idTerna = _rs.getString("ID_TERNA");
        idTernaNull = _rs.wasNull();
        tipoIndGis = _rs.getString("TIPO_IND_GIS");
        tipoIndGisNull = _rs.wasNull();
        statusIndGis = _rs.getString("STATUS_IND_GIS");
        statusIndGisNull = _rs.wasNull();
        tipoFermataTempo = _rs.getString("TIPO_FERMATA_TEMPO");
        tipoFermataTempoNull = _rs.wasNull();
        idDegeTramosRepos = _rs.getLong("ID_DEGE_TRAMOS_REPOS");
        idDegeTramosReposNull = _rs.wasNull();
        tipoInspeccion = _rs.getString("TIPO_INSPECCION");
        tipoInspeccionNull = _rs.wasNull();
        // EXP and ACUM are read with getBoolean, which turns the 1 or 0 written by insert back
        // into true or false.
        exp = _rs.getBoolean("EXP");
        expNull = _rs.wasNull();
        acum = _rs.getBoolean("ACUM");
        acumNull = _rs.wasNull();
        vapor = _rs.getDouble("VAPOR");
        vaporNull = _rs.wasNull();
        // Clearing the Modified flags last marks the freshly loaded object as matching the
        // database, so an update right after loading writes nothing.
        resetModifiedFlags();
    }

    public static Vector search(Connection _connection,
                                 String _where, String _sort)
            throws SQLException
    {
        // Appends _where and _sort verbatim into the statement, so each must be a valid SQL
        // fragment over this table's columns; null or blank arguments are left out. Example:
        // _where "ID_DEGE_DESCARGO = 7" and _sort "NUM_ORDEN" give SELECT * FROM
        // CENOPE_DEGE_TRAMOS WHERE ID_DEGE_DESCARGO = 7  ORDER BY NUM_ORDEN.
        String query = "SELECT * FROM CENOPE_DEGE_TRAMOS ";
        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0))
        {
            query += " ORDER BY " + _sort + " ";
        } 
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // Every matching row is loaded into memory at once. With no match, the Vector is empty,
        // never null.
        Vector myCenopeDegeTramoses = new Vector();
        while(ls_rs.next())
        {
            CenopeDegeTramos myCenopeDegeTramos = new CenopeDegeTramos();
            myCenopeDegeTramos.loadResultSet(ls_rs);
            myCenopeDegeTramoses.addElement(myCenopeDegeTramos);
        } 
        // On success, the ResultSet and the Statement are both closed before the list is returned.
        ls_rs.close();
        myStatement.close();
        return myCenopeDegeTramoses;
    }

   public static ISQLIterator searchIterator(Connection _connection,
                                 String _where, String _sort)
            throws SQLException
   {
        // Builds the same query as search, with the same treatment of null or blank arguments.
        String query = "SELECT * FROM CENOPE_DEGE_TRAMOS ";
        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0))
        {
            query += " ORDER BY " + _sort + " ";
        } 
        // Unlike search, the Statement and ResultSet stay open and pass to the returned iterator.
        // The caller then owns them and must call close on the iterator, which closes both. Rows
        // are loaded one at a time as next is called.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeDegeTramoses = new SQLIterator(ls_rs);
        return itCenopeDegeTramoses;
    }

    public static long countByCriteria(Connection _connection,
                                String _where)
            throws SQLException
    {
        // Same WHERE handling as search; no ORDER BY is added.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEGE_TRAMOS ";
        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) returns exactly one row even when nothing matches, so next() is called without
        // a check and the count can be 0.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * _columnName is concatenated into SUM(...), so it must be a column or expression valid for
     * this table. Every public sum method passes a fixed column name.
     */
    private static double sumByCriteria(Connection _connection,
                                                String _where,
                                               String _columnName)
             throws SQLException
    {
         String query = "SELECT SUM(" + _columnName +
                        ") AS SUMATORY FROM CENOPE_DEGE_TRAMOS ";
         if ((_where != null) && (_where.trim().length() > 0))
         {
            query += "WHERE " + _where + " ";
         }
         Statement myStatement = _connection.createStatement();
         ResultSet ls_rs = myStatement.executeQuery(query);
         ls_rs.next();
         // SUM over no rows, or over only NULL values, gives SQL NULL, which getDouble returns as
         // 0. A result of 0 therefore cannot tell an empty match from a real total of zero.
         double ld_sumatory = ls_rs.getDouble("SUMATORY");
         ls_rs.close();
         myStatement.close();
         return ld_sumatory;
    }

    /**
     * _function is placed in front of the parenthesis as given; maxByCriteria passes MAX and
     * minByCriteria passes MIN.
     */
    private static Object functionByCriteria(Connection _connection,
                                     String _where, String _columnName,
                                     String _function)
            throws SQLException
    {
        String query = "SELECT " + _function + "(" +
                       _columnName + ") AS CALCULATION FROM CENOPE_DEGE_TRAMOS ";
        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        // The aggregate row is read if one is present. A SQL NULL, such as MAX or MIN return over
        // no rows, leaves the result null.
        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            // A BigDecimal result is returned as a Double, rounded to double precision. A
            // Timestamp is returned as a java.sql.Date with the same milliseconds. Any other type
            // comes back unchanged.
            if(obj_result instanceof BigDecimal)
            {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            }
            else if(obj_result instanceof Timestamp)
            {
                obj_result = new Date(((Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Returns the largest value of _columnName among the matching rows, converted as in
     * functionByCriteria, or null when nothing matches.
     */
    public static Object maxByCriteria(Connection _connection,
                                        String _where, String _columnName)
                                      throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Returns the smallest value under the same rules as maxByCriteria.
     */
    public static Object minByCriteria(Connection _connection,
                                        String _where, String _columnName)
                                  throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    public void newId(Connection _connection) throws SQLException
    {
        // Takes the next number from sequence cenope_seq_dege_tramos through the default
        // generator, passing this class's name. It stores the number through setIdDegeTramos, so
        // the key is marked modified and non-null and will be written by insert. No table row is
        // touched here.
        setIdDegeTramos(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("cenope_seq_dege_tramos",getClass().getName(),_connection));
    }

    public void newId() throws SQLException
    {
        // Borrows a connection from the shared pool only for the sequence call, and returns it in
        // finally even if newId(Connection) throws.
        isf.db.Pool refPool = isf.db.Pool.getInstance();
        Connection conn = null;
        try
        {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally
        {
            if (conn != null)
            {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * Wraps an open ResultSet and reads one row ahead: ne is true while a row that has not yet
     * been returned sits under the cursor.
     */
    protected static class SQLIterator implements ISQLIterator
    {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException
        {
            rs = _rs;
            // The constructor moves to the first row at once, so hasNext is already correct before
            // the first next call, and an empty result gives false straight away.
            this.ne = rs.next();
        }

        public boolean hasNext() throws SQLException
        {
            return ne;
        }

        /**
         * Loads the current row into a new CenopeDegeTramos, then advances the cursor and records
         * whether another row exists. Past the end, it throws NoSuchElementException.
         */
        public Object next() throws SQLException
        {
            if (this.hasNext())
            {
                CenopeDegeTramos myCenopeDegeTramos = new CenopeDegeTramos();
                myCenopeDegeTramos.loadResultSet(rs);
                this.ne = rs.next();
                return myCenopeDegeTramos;
            }
            else
            {
                throw new java.util.NoSuchElementException();
            }
        }

        public void close() throws SQLException
        {
            // The Statement is taken from the ResultSet before the ResultSet is closed, then
            // closed as well, which releases both objects created by searchIterator.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

    /**
     * Every column follows the same triple: the value, a Null flag starting true, and a Modified
     * flag starting false. While the Null flag is set, the value is 0, false or null.
     */
    private long idDegeTramos;
    private boolean idDegeTramosNull = true;
    private boolean idDegeTramosModified = false;
    private String codUsuAct;
    private boolean codUsuActNull = true;
    private boolean codUsuActModified = false;
    /**
     * FEC_HOR_ACT is the only column held as java.sql.Date; the two time-stamp columns use
     * Timestamp.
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
    private Timestamp fecHorIniTs;
    private boolean fecHorIniTsNull = true;
    private boolean fecHorIniTsModified = false;
    private Timestamp fecHorFinTs;
    private boolean fecHorFinTsNull = true;
    private boolean fecHorFinTsModified = false;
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
    private boolean exp;
    private boolean expNull = true;
    private boolean expModified = false;
    private boolean acum;
    private boolean acumNull = true;
    private boolean acumModified = false;
    private double vapor;
    private boolean vaporNull = true;
    private boolean vaporModified = false;

    /**
     * These fixed statements are built once in the static block, because they do not depend on
     * which columns are modified.
     */
    private static final String SQL_INSERT_ALL;

    private static final String SQL_DELETE;

    private static final String SQL_READ;

    static
    {
        // Lists all 21 columns in the order insertAll binds them. Adding a column means changing
        // this list, the binding order in insertAll and the placeholder list together.
        SQL_INSERT_ALL = "INSERT INTO CENOPE_DEGE_TRAMOS(" + "ID_DEGE_TRAMOS" + "," + "COD_USU_ACT" + "," + "FEC_HOR_ACT" + "," + "ID_DEGE_DESCARGO" + "," + "ID_DEGE_DETALLE" + "," + "FEC_HOR_INI_TS" + "," + "FEC_HOR_FIN_TS" + "," + "POT_NOMINAL" + "," + "POT_DISPONIBLE" + "," + "POT_INDISPONIBLE" + "," + "ENE_INDISPONIBLE" + "," + "NUM_ORDEN" + "," + "ID_TERNA" + "," + "TIPO_IND_GIS" + "," + "STATUS_IND_GIS" + "," + "TIPO_FERMATA_TEMPO" + "," + "ID_DEGE_TRAMOS_REPOS" + "," + "TIPO_INSPECCION" + "," + "EXP" + "," + "ACUM" + "," + "VAPOR" + ") VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // delete and read each bind the key as their only parameter.
        SQL_DELETE =  "DELETE FROM CENOPE_DEGE_TRAMOS WHERE ID_DEGE_TRAMOS=?";
        SQL_READ = "SELECT * FROM CENOPE_DEGE_TRAMOS " + "WHERE ID_DEGE_TRAMOS=?";
    }
}
