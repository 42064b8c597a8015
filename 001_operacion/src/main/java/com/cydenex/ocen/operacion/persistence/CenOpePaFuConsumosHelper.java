/*
 * Creates or rewrites a CenopePafuConsumos row from a CenOpePaFuConsumosData request, using the
 * connection and user carried by the request header. Both methods take the system date from the
 * header and use it as both the edit date and the activity timestamp. They clear the application
 * timestamp and the responsible user, set the out-of-date flag, and copy thirty-six nullable
 * numeric fields, writing an explicit null where the request has none. The update path also reads
 * the row by id first, carries the caller's optimistic lock value, and either increments or resets
 * the revision counter depending on whether the previous edit fell on the same calendar day. A
 * GcqsQuerySystemException is logged and rethrown as a BusinessRuleException with code -100 and a
 * message from the error bundle; every other declared exception passes through untouched.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.ResourceBundle;

/**
 * Holds no fields, so each call depends only on its arguments and the database reached through the
 * header's connection; the two public methods share no state with each other.
 */
public class CenOpePaFuConsumosHelper {

    /**
     * Does nothing beyond the implicit Object constructor; the class needs no setup before either
     * method is called.
     */
    public CenOpePaFuConsumosHelper() {
        super();
    }

    /**
     * Builds a fresh persistence object, gives it a new id from the header's connection, fills
     * every column from the request plus fixed starting values, and returns whatever the insert
     * call reports. The errorBundle is only used on the failure path, where it is cast to
     * CenOpeResourceBundle, so a bundle of any other type turns the business rule exception into a
     * ClassCastException.
     */
    public boolean insertPaFuConsumos(CenOpeRqHeaderData header,
        CenOpePaFuConsumosData paFuConsumosData, ResourceBundle errorBundle)
        throws BusinessRuleException, GcgcCorruptedRegisterException,
        CenOpeClassMethodBadUseException, SQLException {
        // Stays false only if insert itself returns false; when an exception escapes, nothing is
        // returned at all.
        boolean bInsert = false;
        CenopePafuConsumos paFuConsumosPersistence = null;

        try {

            // Get the current system date and time
            Date fecHorActual = CenOpeComunHelper.getSystemDate(header);

            // Create the new 'paFuConsumos' and next set up its own attributes
            paFuConsumosPersistence = new CenopePafuConsumos();
            // The key must be assigned before insert, and it comes from the database connection,
            // so the request's own id field is never read on this path.
            paFuConsumosPersistence.newId(header.getConn());
            paFuConsumosPersistence.setIdPafuTiposInforme(paFuConsumosData.getIdPafuTiposInforme());
            paFuConsumosPersistence.setCodGrupo(paFuConsumosData.getCodGrupo());
            // A newly created row starts with no application timestamp, the same value the update
            // path writes again on every save.
            paFuConsumosPersistence.setNullFecHorAplicacionTs();
            // Revision numbering starts at zero; updatePaFuConsumos later raises it by one for
            // each further save made on the same calendar day as the stored edit date.
            paFuConsumosPersistence.setNumRevision(0L);
            // This edit date is the value the update path later compares against the current date
            // to decide whether to continue or reset the revision count.
            paFuConsumosPersistence.setFecEdicion(fecHorActual);
            paFuConsumosPersistence.setNullCodUsuResponsable();
            // New rows are always flagged out of date, and the update path sets the same flag
            // again on every save.
            paFuConsumosPersistence.setIndDesactualizado(true);
            // Each nullable numeric field follows this pattern: a null in the request goes to the
            // dedicated setNull method, so the column is stored as null instead of the object
            // being handed to the value setter. There are thirty-six such fields: four prefixes
            // (Cg, Cf, Ce, Cc), each crossed with Cfria, Cemb and Ccal, each crossed with Tfria,
            // Ttemp and Tcal. A request that leaves every field null still inserts a row, with all
            // thirty-six columns null.
            if (paFuConsumosData.getNumCgCfriaTfria() == null) {
                paFuConsumosPersistence.setNullNumCgCfriaTfria();
            } else {
                paFuConsumosPersistence.setNumCgCfriaTfria(paFuConsumosData.getNumCgCfriaTfria());
            }
            if (paFuConsumosData.getNumCgCfriaTtemp() == null) {
                paFuConsumosPersistence.setNullNumCgCfriaTtemp();
            } else {
                paFuConsumosPersistence.setNumCgCfriaTtemp(paFuConsumosData.getNumCgCfriaTtemp());
            }
            if (paFuConsumosData.getNumCgCfriaTcal() == null) {
                paFuConsumosPersistence.setNullNumCgCfriaTcal();
            } else {
                paFuConsumosPersistence.setNumCgCfriaTcal(paFuConsumosData.getNumCgCfriaTcal());
            }
            if (paFuConsumosData.getNumCgCembTfria() == null) {
                paFuConsumosPersistence.setNullNumCgCembTfria();
            } else {
                paFuConsumosPersistence.setNumCgCembTfria(paFuConsumosData.getNumCgCembTfria());
            }
            if (paFuConsumosData.getNumCgCembTtemp() == null) {
                paFuConsumosPersistence.setNullNumCgCembTtemp();
            } else {
                paFuConsumosPersistence.setNumCgCembTtemp(paFuConsumosData.getNumCgCembTtemp());
            }
            if (paFuConsumosData.getNumCgCembTcal() == null) {
                paFuConsumosPersistence.setNullNumCgCembTcal();
            } else {
                paFuConsumosPersistence.setNumCgCembTcal(paFuConsumosData.getNumCgCembTcal());
            }
            if (paFuConsumosData.getNumCgCcalTfria() == null) {
                paFuConsumosPersistence.setNullNumCgCcalTfria();
            } else {
                paFuConsumosPersistence.setNumCgCcalTfria(paFuConsumosData.getNumCgCcalTfria());
            }
            if (paFuConsumosData.getNumCgCcalTtemp() == null) {
                paFuConsumosPersistence.setNullNumCgCcalTtemp();
            } else {
                paFuConsumosPersistence.setNumCgCcalTtemp(paFuConsumosData.getNumCgCcalTtemp());
            }
            if (paFuConsumosData.getNumCgCcalTcal() == null) {
                paFuConsumosPersistence.setNullNumCgCcalTcal();
            } else {
                paFuConsumosPersistence.setNumCgCcalTcal(paFuConsumosData.getNumCgCcalTcal());
            }
            // Second group of nine, the Cf prefix, in the same Cfria, Cemb, Ccal by Tfria, Ttemp,
            // Tcal order as the Cg group above.
            if (paFuConsumosData.getNumCfCfriaTfria() == null) {
                paFuConsumosPersistence.setNullNumCfCfriaTfria();
            } else {
                paFuConsumosPersistence.setNumCfCfriaTfria(paFuConsumosData.getNumCfCfriaTfria());
            }
            if (paFuConsumosData.getNumCfCfriaTtemp() == null) {
                paFuConsumosPersistence.setNullNumCfCfriaTtemp();
            } else {
                paFuConsumosPersistence.setNumCfCfriaTtemp(paFuConsumosData.getNumCfCfriaTtemp());
            }
            if (paFuConsumosData.getNumCfCfriaTcal() == null) {
                paFuConsumosPersistence.setNullNumCfCfriaTcal();
            } else {
                paFuConsumosPersistence.setNumCfCfriaTcal(paFuConsumosData.getNumCfCfriaTcal());
            }
            if (paFuConsumosData.getNumCfCembTfria() == null) {
                paFuConsumosPersistence.setNullNumCfCembTfria();
            } else {
                paFuConsumosPersistence.setNumCfCembTfria(paFuConsumosData.getNumCfCembTfria());
            }
            if (paFuConsumosData.getNumCfCembTtemp() == null) {
                paFuConsumosPersistence.setNullNumCfCembTtemp();
            } else {
                paFuConsumosPersistence.setNumCfCembTtemp(paFuConsumosData.getNumCfCembTtemp());
            }
            if (paFuConsumosData.getNumCfCembTcal() == null) {
                paFuConsumosPersistence.setNullNumCfCembTcal();
            } else {
                paFuConsumosPersistence.setNumCfCembTcal(paFuConsumosData.getNumCfCembTcal());
            }
            if (paFuConsumosData.getNumCfCcalTfria() == null) {
                paFuConsumosPersistence.setNullNumCfCcalTfria();
            } else {
                paFuConsumosPersistence.setNumCfCcalTfria(paFuConsumosData.getNumCfCcalTfria());
            }
            if (paFuConsumosData.getNumCfCcalTtemp() == null) {
                paFuConsumosPersistence.setNullNumCfCcalTtemp();
            } else {
                paFuConsumosPersistence.setNumCfCcalTtemp(paFuConsumosData.getNumCfCcalTtemp());
            }
            if (paFuConsumosData.getNumCfCcalTcal() == null) {
                paFuConsumosPersistence.setNullNumCfCcalTcal();
            } else {
                paFuConsumosPersistence.setNumCfCcalTcal(paFuConsumosData.getNumCfCcalTcal());
            }
            // Third group of nine, the Ce prefix, handled exactly like the groups before it.
            if (paFuConsumosData.getNumCeCfriaTfria() == null) {
                paFuConsumosPersistence.setNullNumCeCfriaTfria();
            } else {
                paFuConsumosPersistence.setNumCeCfriaTfria(paFuConsumosData.getNumCeCfriaTfria());
            }
            if (paFuConsumosData.getNumCeCfriaTtemp() == null) {
                paFuConsumosPersistence.setNullNumCeCfriaTtemp();
            } else {
                paFuConsumosPersistence.setNumCeCfriaTtemp(paFuConsumosData.getNumCeCfriaTtemp());
            }
            if (paFuConsumosData.getNumCeCfriaTcal() == null) {
                paFuConsumosPersistence.setNullNumCeCfriaTcal();
            } else {
                paFuConsumosPersistence.setNumCeCfriaTcal(paFuConsumosData.getNumCeCfriaTcal());
            }
            if (paFuConsumosData.getNumCeCembTfria() == null) {
                paFuConsumosPersistence.setNullNumCeCembTfria();
            } else {
                paFuConsumosPersistence.setNumCeCembTfria(paFuConsumosData.getNumCeCembTfria());
            }
            if (paFuConsumosData.getNumCeCembTtemp() == null) {
                paFuConsumosPersistence.setNullNumCeCembTtemp();
            } else {
                paFuConsumosPersistence.setNumCeCembTtemp(paFuConsumosData.getNumCeCembTtemp());
            }
            if (paFuConsumosData.getNumCeCembTcal() == null) {
                paFuConsumosPersistence.setNullNumCeCembTcal();
            } else {
                paFuConsumosPersistence.setNumCeCembTcal(paFuConsumosData.getNumCeCembTcal());
            }
            if (paFuConsumosData.getNumCeCcalTfria() == null) {
                paFuConsumosPersistence.setNullNumCeCcalTfria();
            } else {
                paFuConsumosPersistence.setNumCeCcalTfria(paFuConsumosData.getNumCeCcalTfria());
            }
            if (paFuConsumosData.getNumCeCcalTtemp() == null) {
                paFuConsumosPersistence.setNullNumCeCcalTtemp();
            } else {
                paFuConsumosPersistence.setNumCeCcalTtemp(paFuConsumosData.getNumCeCcalTtemp());
            }
            if (paFuConsumosData.getNumCeCcalTcal() == null) {
                paFuConsumosPersistence.setNullNumCeCcalTcal();
            } else {
                paFuConsumosPersistence.setNumCeCcalTcal(paFuConsumosData.getNumCeCcalTcal());
            }
            // Last group of nine, the Cc prefix; after it every numeric column has either a value
            // or an explicit null.
            if (paFuConsumosData.getNumCcCfriaTfria() == null) {
                paFuConsumosPersistence.setNullNumCcCfriaTfria();
            } else {
                paFuConsumosPersistence.setNumCcCfriaTfria(paFuConsumosData.getNumCcCfriaTfria());
            }
            if (paFuConsumosData.getNumCcCfriaTtemp() == null) {
                paFuConsumosPersistence.setNullNumCcCfriaTtemp();
            } else {
                paFuConsumosPersistence.setNumCcCfriaTtemp(paFuConsumosData.getNumCcCfriaTtemp());
            }
            if (paFuConsumosData.getNumCcCfriaTcal() == null) {
                paFuConsumosPersistence.setNullNumCcCfriaTcal();
            } else {
                paFuConsumosPersistence.setNumCcCfriaTcal(paFuConsumosData.getNumCcCfriaTcal());
            }
            if (paFuConsumosData.getNumCcCembTfria() == null) {
                paFuConsumosPersistence.setNullNumCcCembTfria();
            } else {
                paFuConsumosPersistence.setNumCcCembTfria(paFuConsumosData.getNumCcCembTfria());
            }
            if (paFuConsumosData.getNumCcCembTtemp() == null) {
                paFuConsumosPersistence.setNullNumCcCembTtemp();
            } else {
                paFuConsumosPersistence.setNumCcCembTtemp(paFuConsumosData.getNumCcCembTtemp());
            }
            if (paFuConsumosData.getNumCcCembTcal() == null) {
                paFuConsumosPersistence.setNullNumCcCembTcal();
            } else {
                paFuConsumosPersistence.setNumCcCembTcal(paFuConsumosData.getNumCcCembTcal());
            }
            if (paFuConsumosData.getNumCcCcalTfria() == null) {
                paFuConsumosPersistence.setNullNumCcCcalTfria();
            } else {
                paFuConsumosPersistence.setNumCcCcalTfria(paFuConsumosData.getNumCcCcalTfria());
            }
            if (paFuConsumosData.getNumCcCcalTtemp() == null) {
                paFuConsumosPersistence.setNullNumCcCcalTtemp();
            } else {
                paFuConsumosPersistence.setNumCcCcalTtemp(paFuConsumosData.getNumCcCcalTtemp());
            }
            if (paFuConsumosData.getNumCcCcalTcal() == null) {
                paFuConsumosPersistence.setNullNumCcCcalTcal();
            } else {
                paFuConsumosPersistence.setNumCcCcalTcal(paFuConsumosData.getNumCcCcalTcal());
            }

            // Unlike the numeric fields, the observations text is passed straight through with no
            // null check, so any null handling is left to the setter.
            paFuConsumosPersistence.setDesObservaciones(paFuConsumosData.getDesObservaciones());
            // The user's numeric id is boxed in a Long only to turn it into its decimal string, so
            // user 42 is stored as "42".
            paFuConsumosPersistence.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
            // Reuses the same fecHorActual as the edit date, so a freshly inserted row's edit date
            // and activity timestamp come from one reading of the system date.
            paFuConsumosPersistence.setFecHorActExtended(fecHorActual);
            // Runs the insert on the request's connection; its boolean is the method's result.
            bInsert = paFuConsumosPersistence.insert(header.getConn());

        } catch (GcqsQuerySystemException e) {
            // Include the debugging traces.
            Log logInstance = Log.getInstance();
            // Writes the current wall-clock time and the exception text to the shared log in the
            // form "[timestamp]: Error [exception]" before the technical failure is swapped for a
            // business rule exception with code -100.
            logInstance.error("["
                + new Timestamp(System.currentTimeMillis()).toString()
                + "]: Error [" + e.toString() + "]");
            // Transforms the technical exception in a business rule
            // exception
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase"), -100L);
        }

        // Reached only when no exception was thrown, so the value is the insert result.
        return bInsert;
    } // insertPaFuConsumos(CenOpeRqHeaderData header,CenOpePaFuConsumosData
      // paFuConsumosData,ResourceBundle errorBundle)

    public boolean updatePaFuConsumos(CenOpeRqHeaderData header,
        CenOpePaFuConsumosData paFuConsumosData, ResourceBundle errorBundle)
        throws BusinessRuleException, GcgcCorruptedRegisterException,
        CenOpeClassMethodBadUseException, SQLException {
        // Loads the existing row by the request's id, overwrites its columns in the same way as
        // insertPaFuConsumos, and returns the result of update. Unlike the insert path, it keeps
        // the row's id, carries the caller's optimistic lock, and derives the revision number from
        // the stored edit date instead of resetting it to zero.
        boolean bUpdate = false;
        CenopePafuConsumos paFuConsumosPersistence = null;

        try {
            // Get the current system date and time
            Date fecHorActual = CenOpeComunHelper.getSystemDate(header);
            // Retrieve the key field
            long idPaFuConsumos = paFuConsumosData.getIdPafuConsumos();
            // The row is read on the same connection that later runs the update, and this object
            // is modified in place, so any column not set below keeps its stored value.
            paFuConsumosPersistence = CenopePafuConsumos.read(header.getConn(), idPaFuConsumos);
            // The report type and group code are always replaced by the request's values, with no
            // null mapping, just as on insert.
            paFuConsumosPersistence.setIdPafuTiposInforme(paFuConsumosData.getIdPafuTiposInforme());
            paFuConsumosPersistence.setCodGrupo(paFuConsumosData.getCodGrupo());
            paFuConsumosPersistence.setNullFecHorAplicacionTs();
            // The two Calendar instances use the default time zone and locale, so the same-day
            // test below depends on that zone rather than on how the database stores dates.
            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();
            // Must read the stored edit date before it is overwritten further down; reading it
            // after that would always compare today with today and never reset the revision.
            cal1.setTime(paFuConsumosPersistence.getFecEdicion());
            // Converts through the millisecond value because fecHorActual is a java.sql.Date and
            // Calendar.setTime takes a java.util.Date.
            cal2.setTime(new java.util.Date(fecHorActual.getTime()));

            // Year, month and day-of-month must all match for the revision to advance. For
            // example, a revision of 3 saved earlier today becomes 4. A row last edited on the
            // same day-of-month in a different month, or the same month in a different year, drops
            // to 0, because each nested test falls through to its own reset branch.
            if (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)) { // Mismo anyo
	            if (cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)) { // Mismo mes
	            	if(cal1.get(Calendar.DATE) == cal2.get(Calendar.DATE)) { // Mismo día
	            		paFuConsumosPersistence.setNumRevision(paFuConsumosPersistence.getNumRevision() + 1L);
	            	}else{
	            		paFuConsumosPersistence.setNumRevision(0L);
	            	}
	            }
	            else{
	            	paFuConsumosPersistence.setNumRevision(0L);
	            }
            }
            else{
            	paFuConsumosPersistence.setNumRevision(0L);
            }
            // Now that the comparison is done, the edit date moves to today, so the next save on
            // the same day will increment the count again.
            paFuConsumosPersistence.setFecEdicion(fecHorActual);
            // Every save clears the responsible user and flags the row out of date again, whatever
            // those columns held before.
            paFuConsumosPersistence.setNullCodUsuResponsable();
            paFuConsumosPersistence.setIndDesactualizado(true);
            // Same null-or-value mapping as on insert, over the same thirty-six fields in the same
            // order. A null here actively clears a value that was stored before, instead of
            // leaving the old value in place.
            if (paFuConsumosData.getNumCgCfriaTfria() == null) {
                paFuConsumosPersistence.setNullNumCgCfriaTfria();
            } else {
                paFuConsumosPersistence.setNumCgCfriaTfria(paFuConsumosData.getNumCgCfriaTfria());
            }
            if (paFuConsumosData.getNumCgCfriaTtemp() == null) {
                paFuConsumosPersistence.setNullNumCgCfriaTtemp();
            } else {
                paFuConsumosPersistence.setNumCgCfriaTtemp(paFuConsumosData.getNumCgCfriaTtemp());
            }
            if (paFuConsumosData.getNumCgCfriaTcal() == null) {
                paFuConsumosPersistence.setNullNumCgCfriaTcal();
            } else {
                paFuConsumosPersistence.setNumCgCfriaTcal(paFuConsumosData.getNumCgCfriaTcal());
            }
            if (paFuConsumosData.getNumCgCembTfria() == null) {
                paFuConsumosPersistence.setNullNumCgCembTfria();
            } else {
                paFuConsumosPersistence.setNumCgCembTfria(paFuConsumosData.getNumCgCembTfria());
            }
            if (paFuConsumosData.getNumCgCembTtemp() == null) {
                paFuConsumosPersistence.setNullNumCgCembTtemp();
            } else {
                paFuConsumosPersistence.setNumCgCembTtemp(paFuConsumosData.getNumCgCembTtemp());
            }
            if (paFuConsumosData.getNumCgCembTcal() == null) {
                paFuConsumosPersistence.setNullNumCgCembTcal();
            } else {
                paFuConsumosPersistence.setNumCgCembTcal(paFuConsumosData.getNumCgCembTcal());
            }
            if (paFuConsumosData.getNumCgCcalTfria() == null) {
                paFuConsumosPersistence.setNullNumCgCcalTfria();
            } else {
                paFuConsumosPersistence.setNumCgCcalTfria(paFuConsumosData.getNumCgCcalTfria());
            }
            if (paFuConsumosData.getNumCgCcalTtemp() == null) {
                paFuConsumosPersistence.setNullNumCgCcalTtemp();
            } else {
                paFuConsumosPersistence.setNumCgCcalTtemp(paFuConsumosData.getNumCgCcalTtemp());
            }
            if (paFuConsumosData.getNumCgCcalTcal() == null) {
                paFuConsumosPersistence.setNullNumCgCcalTcal();
            } else {
                paFuConsumosPersistence.setNumCgCcalTcal(paFuConsumosData.getNumCgCcalTcal());
            }
            // Cf group of nine, mapped exactly like the Cg group above.
            if (paFuConsumosData.getNumCfCfriaTfria() == null) {
                paFuConsumosPersistence.setNullNumCfCfriaTfria();
            } else {
                paFuConsumosPersistence.setNumCfCfriaTfria(paFuConsumosData.getNumCfCfriaTfria());
            }
            if (paFuConsumosData.getNumCfCfriaTtemp() == null) {
                paFuConsumosPersistence.setNullNumCfCfriaTtemp();
            } else {
                paFuConsumosPersistence.setNumCfCfriaTtemp(paFuConsumosData.getNumCfCfriaTtemp());
            }
            if (paFuConsumosData.getNumCfCfriaTcal() == null) {
                paFuConsumosPersistence.setNullNumCfCfriaTcal();
            } else {
                paFuConsumosPersistence.setNumCfCfriaTcal(paFuConsumosData.getNumCfCfriaTcal());
            }
            if (paFuConsumosData.getNumCfCembTfria() == null) {
                paFuConsumosPersistence.setNullNumCfCembTfria();
            } else {
                paFuConsumosPersistence.setNumCfCembTfria(paFuConsumosData.getNumCfCembTfria());
            }
            if (paFuConsumosData.getNumCfCembTtemp() == null) {
                paFuConsumosPersistence.setNullNumCfCembTtemp();
            } else {
                paFuConsumosPersistence.setNumCfCembTtemp(paFuConsumosData.getNumCfCembTtemp());
            }
            if (paFuConsumosData.getNumCfCembTcal() == null) {
                paFuConsumosPersistence.setNullNumCfCembTcal();
            } else {
                paFuConsumosPersistence.setNumCfCembTcal(paFuConsumosData.getNumCfCembTcal());
            }
            if (paFuConsumosData.getNumCfCcalTfria() == null) {
                paFuConsumosPersistence.setNullNumCfCcalTfria();
            } else {
                paFuConsumosPersistence.setNumCfCcalTfria(paFuConsumosData.getNumCfCcalTfria());
            }
            if (paFuConsumosData.getNumCfCcalTtemp() == null) {
                paFuConsumosPersistence.setNullNumCfCcalTtemp();
            } else {
                paFuConsumosPersistence.setNumCfCcalTtemp(paFuConsumosData.getNumCfCcalTtemp());
            }
            if (paFuConsumosData.getNumCfCcalTcal() == null) {
                paFuConsumosPersistence.setNullNumCfCcalTcal();
            } else {
                paFuConsumosPersistence.setNumCfCcalTcal(paFuConsumosData.getNumCfCcalTcal());
            }
            // Ce group of nine, mapped the same way.
            if (paFuConsumosData.getNumCeCfriaTfria() == null) {
                paFuConsumosPersistence.setNullNumCeCfriaTfria();
            } else {
                paFuConsumosPersistence.setNumCeCfriaTfria(paFuConsumosData.getNumCeCfriaTfria());
            }
            if (paFuConsumosData.getNumCeCfriaTtemp() == null) {
                paFuConsumosPersistence.setNullNumCeCfriaTtemp();
            } else {
                paFuConsumosPersistence.setNumCeCfriaTtemp(paFuConsumosData.getNumCeCfriaTtemp());
            }
            if (paFuConsumosData.getNumCeCfriaTcal() == null) {
                paFuConsumosPersistence.setNullNumCeCfriaTcal();
            } else {
                paFuConsumosPersistence.setNumCeCfriaTcal(paFuConsumosData.getNumCeCfriaTcal());
            }
            if (paFuConsumosData.getNumCeCembTfria() == null) {
                paFuConsumosPersistence.setNullNumCeCembTfria();
            } else {
                paFuConsumosPersistence.setNumCeCembTfria(paFuConsumosData.getNumCeCembTfria());
            }
            if (paFuConsumosData.getNumCeCembTtemp() == null) {
                paFuConsumosPersistence.setNullNumCeCembTtemp();
            } else {
                paFuConsumosPersistence.setNumCeCembTtemp(paFuConsumosData.getNumCeCembTtemp());
            }
            if (paFuConsumosData.getNumCeCembTcal() == null) {
                paFuConsumosPersistence.setNullNumCeCembTcal();
            } else {
                paFuConsumosPersistence.setNumCeCembTcal(paFuConsumosData.getNumCeCembTcal());
            }
            if (paFuConsumosData.getNumCeCcalTfria() == null) {
                paFuConsumosPersistence.setNullNumCeCcalTfria();
            } else {
                paFuConsumosPersistence.setNumCeCcalTfria(paFuConsumosData.getNumCeCcalTfria());
            }
            if (paFuConsumosData.getNumCeCcalTtemp() == null) {
                paFuConsumosPersistence.setNullNumCeCcalTtemp();
            } else {
                paFuConsumosPersistence.setNumCeCcalTtemp(paFuConsumosData.getNumCeCcalTtemp());
            }
            if (paFuConsumosData.getNumCeCcalTcal() == null) {
                paFuConsumosPersistence.setNullNumCeCcalTcal();
            } else {
                paFuConsumosPersistence.setNumCeCcalTcal(paFuConsumosData.getNumCeCcalTcal());
            }
            // Cc group of nine, the last of the numeric columns.
            if (paFuConsumosData.getNumCcCfriaTfria() == null) {
                paFuConsumosPersistence.setNullNumCcCfriaTfria();
            } else {
                paFuConsumosPersistence.setNumCcCfriaTfria(paFuConsumosData.getNumCcCfriaTfria());
            }
            if (paFuConsumosData.getNumCcCfriaTtemp() == null) {
                paFuConsumosPersistence.setNullNumCcCfriaTtemp();
            } else {
                paFuConsumosPersistence.setNumCcCfriaTtemp(paFuConsumosData.getNumCcCfriaTtemp());
            }
            if (paFuConsumosData.getNumCcCfriaTcal() == null) {
                paFuConsumosPersistence.setNullNumCcCfriaTcal();
            } else {
                paFuConsumosPersistence.setNumCcCfriaTcal(paFuConsumosData.getNumCcCfriaTcal());
            }
            if (paFuConsumosData.getNumCcCembTfria() == null) {
                paFuConsumosPersistence.setNullNumCcCembTfria();
            } else {
                paFuConsumosPersistence.setNumCcCembTfria(paFuConsumosData.getNumCcCembTfria());
            }
            if (paFuConsumosData.getNumCcCembTtemp() == null) {
                paFuConsumosPersistence.setNullNumCcCembTtemp();
            } else {
                paFuConsumosPersistence.setNumCcCembTtemp(paFuConsumosData.getNumCcCembTtemp());
            }
            if (paFuConsumosData.getNumCcCembTcal() == null) {
                paFuConsumosPersistence.setNullNumCcCembTcal();
            } else {
                paFuConsumosPersistence.setNumCcCembTcal(paFuConsumosData.getNumCcCembTcal());
            }
            if (paFuConsumosData.getNumCcCcalTfria() == null) {
                paFuConsumosPersistence.setNullNumCcCcalTfria();
            } else {
                paFuConsumosPersistence.setNumCcCcalTfria(paFuConsumosData.getNumCcCcalTfria());
            }
            if (paFuConsumosData.getNumCcCcalTtemp() == null) {
                paFuConsumosPersistence.setNullNumCcCcalTtemp();
            } else {
                paFuConsumosPersistence.setNumCcCcalTtemp(paFuConsumosData.getNumCcCcalTtemp());
            }
            if (paFuConsumosData.getNumCcCcalTcal() == null) {
                paFuConsumosPersistence.setNullNumCcCcalTcal();
            } else {
                paFuConsumosPersistence.setNumCcCcalTcal(paFuConsumosData.getNumCcCcalTcal());
            }

            // As on insert, the observations text is copied as-is, replacing whatever the row
            // held.
            paFuConsumosPersistence.setDesObservaciones(paFuConsumosData.getDesObservaciones());
            // Replaces the lock value just read from the database with the one the caller
            // supplied, so update works against the version the caller originally saw rather than
            // the current one.
            paFuConsumosPersistence.setOptimistLock(paFuConsumosData.getOptimistLock());
            // The activity user and timestamp are refreshed on each save, and the timestamp
            // matches the edit date set above.
            paFuConsumosPersistence.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
            paFuConsumosPersistence.setFecHorActExtended(fecHorActual);
            // The row is written on the header's connection, and the boolean returned by update
            // becomes this method's result.
            bUpdate = paFuConsumosPersistence.update(header.getConn());
        } catch (GcqsQuerySystemException e) {
            // Include the debugging traces.
            Log logInstance = Log.getInstance();
            // Same logging and translation as the insert path; as there, only
            // GcqsQuerySystemException is caught, while SQLException and the other declared
            // exceptions reach the caller unchanged.
            logInstance.error("["
                + new Timestamp(System.currentTimeMillis()).toString()
                + "]: Error [" + e.toString() + "]");
            // Transforms the technical exception in a business rule
            // exception
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase"), -100L);
        }

        // Returned only after a completed update call; any failure leaves through an exception
        // instead.
        return bUpdate;
    } // updatePaFuConsumos(CenOpeRqHeaderData header,CenOpePaFuConsumosData
      // paFuConsumosData,ResourceBundle errorBundle)
    }
