/*
 * Saves a CenopePafuHidraulicas row from a CenOpePaFuHidraulicasData, either as a new record or as
 * a change to an existing one, together with its CenOpePaFuFuncMinTecData and
 * CenOpePaFuCaracNominalesData children. Both paths take the current time from
 * CenOpeComunHelper.getSystemDate and copy the data fields onto the persistence object. They also
 * mark the record out of date, with no responsible user and no application time, and write it over
 * the header's connection. Each child is then handed to insertFuncMinTec or insertCaracNominales,
 * tagged with the parent id. The update path first deletes every stored child of that parent, so
 * the children in the data replace the stored set. Query-system failures are logged and turned
 * into a BusinessRuleException with code -100; other exceptions pass to the caller.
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
 * Holds no fields, so one instance can serve any number of calls; each method builds its own child
 * helpers and persistence object.
 */
public class CenOpePaFuHidraulicasHelper
{

    public CenOpePaFuHidraulicasHelper()
    {
    }

    /**
     * Creates a new record with revision 0 and returns what the persistence insert reports; the
     * children are written afterwards whatever that result is, and a failure in a child helper
     * propagates after the parent insert has already been issued.
     */
    public boolean insertPaFuHidraulicas(CenOpeRqHeaderData header, CenOpePaFuHidraulicasData paFuHidraulicasData, ResourceBundle errorBundle)
        throws BusinessRuleException, GcgcCorruptedRegisterException, CenOpeClassMethodBadUseException, SQLException
    {
        boolean bInsert = false;
        CenOpePaFuCaracNominalesHelper caracNominalesHelper = new CenOpePaFuCaracNominalesHelper();
        CenOpePaFuFuncMinTecHelper funcMinTecHelper = new CenOpePaFuFuncMinTecHelper();
        CenopePafuHidraulicas paFuHidraulicasPersistence = null;
        try
        {
            // One value serves as both the edition date and the update time, so both columns get
            // the same moment.
            java.sql.Date fecHorActual = CenOpeComunHelper.getSystemDate(header);
            paFuHidraulicasPersistence = new CenopePafuHidraulicas();
            // The id is assigned here, before the insert, which is what lets the child loops below
            // read it back through getIdPafuHidraulicas.
            paFuHidraulicasPersistence.newId(header.getConn());
            paFuHidraulicasPersistence.setIdPafuTiposInforme(paFuHidraulicasData.getIdPafuTiposInforme());
            paFuHidraulicasPersistence.setCodCentral(paFuHidraulicasData.getCodCentral());
            paFuHidraulicasPersistence.setNullFecHorAplicacionTs();
            paFuHidraulicasPersistence.setNumRevision(0);
            paFuHidraulicasPersistence.setFecEdicion(fecHorActual);
            paFuHidraulicasPersistence.setNullCodUsuResponsable();
            // A new record starts flagged out of date, without a responsible user and without an
            // application time; update resets all three the same way.
            paFuHidraulicasPersistence.setIndDesactualizado(true);
            // Each text field is either copied or explicitly set NULL, so a null in the data
            // becomes a database NULL instead of being passed to the setter.
            if(paFuHidraulicasData.getDesRampHorSubir() == null)
            {
                paFuHidraulicasPersistence.setNullDesRampHorSubir();
            }
            else
            {
                paFuHidraulicasPersistence.setDesRampHorSubir(paFuHidraulicasData.getDesRampHorSubir());
            }
            if(paFuHidraulicasData.getDesRampHorBajar() == null)
            {
                paFuHidraulicasPersistence.setNullDesRampHorBajar();
            }
            else
            {
                paFuHidraulicasPersistence.setDesRampHorBajar(paFuHidraulicasData.getDesRampHorBajar());
            }
            if(paFuHidraulicasData.getDesObservaciones() == null)
            {
                paFuHidraulicasPersistence.setNullDesObservaciones();
            }
            else
            {
                paFuHidraulicasPersistence.setDesObservaciones(paFuHidraulicasData.getDesObservaciones());
            }
            if(paFuHidraulicasData.getDesRestriccion() == null)
            {
                paFuHidraulicasPersistence.setNullDesRestriccion();
            }
            else
            {
                paFuHidraulicasPersistence.setDesRestriccion(paFuHidraulicasData.getDesRestriccion());
            }
            // Values the data does not carry stay NULL.
            if(!paFuHidraulicasData.isNullNumPotNomBruta())
                paFuHidraulicasPersistence.setNumPotNomBruta(paFuHidraulicasData.getNumPotNomBruta());
            if(!paFuHidraulicasData.isNullNumPotNomNeta())
                paFuHidraulicasPersistence.setNumPotNomNeta(paFuHidraulicasData.getNumPotNomNeta());
            if(!paFuHidraulicasData.isNullNumTenNomSal())
                paFuHidraulicasPersistence.setNumTenNomSal(paFuHidraulicasData.getNumTenNomSal());
            // DesRegula is copied as is, with no null check.
            paFuHidraulicasPersistence.setDesRegula(paFuHidraulicasData.getDesRegula());
            // The user id is stored as its decimal string, e.g. id 42 becomes "42".
            paFuHidraulicasPersistence.setCodUsuarioAct((new Long(header.getUser().getId())).toString());
            paFuHidraulicasPersistence.setFecHorActExtended(fecHorActual);
            bInsert = paFuHidraulicasPersistence.insert(header.getConn());
            // Each child gets the parent's id written into its data object before insertion, so
            // the caller's data objects are changed in place; an empty list inserts nothing.
            for(int i = 0; i < paFuHidraulicasData.numFuncMinTec(); i++)
            {
                CenOpePaFuFuncMinTecData funcMinTecData = paFuHidraulicasData.getFuncMinTec(i);
                funcMinTecData.setIdPafuHidraulicas(paFuHidraulicasPersistence.getIdPafuHidraulicas());
                funcMinTecHelper.insertFuncMinTec(header, funcMinTecData, errorBundle);
            }
            for(int i = 0; i < paFuHidraulicasData.numCaracNominales(); i++)
            {
                CenOpePaFuCaracNominalesData caracNominalesData = paFuHidraulicasData.getCaracNominales(i);
                caracNominalesData.setIdPafuHidraulicas(paFuHidraulicasPersistence.getIdPafuHidraulicas());
                caracNominalesHelper.insertCaracNominales(header, caracNominalesData, errorBundle);
            }
            return bInsert;
        }
        catch(GcqsQuerySystemException e)
        {
            // Only GcqsQuerySystemException is translated: it is logged with the current time and
            // replaced by a localized message, which needs errorBundle to be a
            // CenOpeResourceBundle or the cast throws ClassCastException.
            Log logInstance = Log.getInstance();
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100L);
        }
    }

    /**
     * Rewrites the existing record whose id is in the data, replacing all of its children, and
     * returns what the persistence update reports.
     */
    public boolean updatePaFuHidraulicas(CenOpeRqHeaderData header, CenOpePaFuHidraulicasData paFuHidraulicasData, ResourceBundle errorBundle)
        throws BusinessRuleException, GcgcCorruptedRegisterException, CenOpeClassMethodBadUseException, SQLException
    {
        boolean bUpdate = false;
        String sWhere = "";
        String sPersistenceClassName = "";
        CenOpePaFuCaracNominalesHelper caracNominalesHelper = new CenOpePaFuCaracNominalesHelper();
        CenOpePaFuFuncMinTecHelper funcMinTecHelper = new CenOpePaFuFuncMinTecHelper();
        CenopePafuHidraulicas paFuHidraulicasPersistence = null;
        try
        {
            java.sql.Date fecHorActual = CenOpeComunHelper.getSystemDate(header);
            long idPaFuHidraulicas = paFuHidraulicasData.getIdPafuHidraulicas();
            // The id is a long, so the WHERE text is purely numeric, e.g. ID_PAFU_HIDRAULICAS =
            // 15; the same clause serves both child deletes.
            sWhere = "ID_PAFU_HIDRAULICAS = " + idPaFuHidraulicas;
            sPersistenceClassName = "com.cydenex.ocen.operacion.persistence.CenopePafuFuncMinTec";
            // Children are removed before the parent is read and before the new children are
            // inserted; if the data carries an empty list of a kind, the record ends up with no
            // children of that kind.
            CenOpePersistenceHelper.deleteObject(header.getConn(), sPersistenceClassName, sWhere);

            sPersistenceClassName = "com.cydenex.ocen.operacion.persistence.CenopePafuCaracNominales";
            CenOpePersistenceHelper.deleteObject(header.getConn(), sPersistenceClassName, sWhere);
            // The stored row is read so that its previous edition date and revision are available
            // for the revision rule below.
            paFuHidraulicasPersistence = CenopePafuHidraulicas.read(header.getConn(), idPaFuHidraulicas);
            paFuHidraulicasPersistence.setIdPafuTiposInforme(paFuHidraulicasData.getIdPafuTiposInforme());
            paFuHidraulicasPersistence.setCodCentral(paFuHidraulicasData.getCodCentral());
            // As in insert, the application time and responsible user are cleared and the record
            // is marked out of date on every change.
            paFuHidraulicasPersistence.setNullFecHorAplicacionTs();
            // Same edition day (year, month, day of month): bump the revision; otherwise start again at 0
            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();
            cal1.setTime(paFuHidraulicasPersistence.getFecEdicion());
            cal2.setTime(new java.util.Date(fecHorActual.getTime()));
            // The year, month and day of the month are read in the default
            // time zone. For example, revision 3 edited earlier the same day becomes 4, and if it
            // was last edited on an earlier day it becomes 0.
            if(cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR))
	    {
 	        if(cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH))
	        {
      	            if(cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH))
			paFuHidraulicasPersistence.setNumRevision(paFuHidraulicasPersistence.getNumRevision() + 1);
	            else
			paFuHidraulicasPersistence.setNumRevision(0);
	        } else
	            paFuHidraulicasPersistence.setNumRevision(0);
	    } else
	        paFuHidraulicasPersistence.setNumRevision(0);
            // The new edition date is set only after the comparison above, which needs the old
            // one.
            paFuHidraulicasPersistence.setFecEdicion(fecHorActual);
            paFuHidraulicasPersistence.setNullCodUsuResponsable();
            paFuHidraulicasPersistence.setIndDesactualizado(true);
            if(paFuHidraulicasData.getDesRampHorSubir() == null)
            {
                paFuHidraulicasPersistence.setNullDesRampHorSubir();
            }
            else
            {
                paFuHidraulicasPersistence.setDesRampHorSubir(paFuHidraulicasData.getDesRampHorSubir());
            }
            if(paFuHidraulicasData.getDesRampHorBajar() == null)
            {
                paFuHidraulicasPersistence.setNullDesRampHorBajar();
            }
            else
            {
                paFuHidraulicasPersistence.setDesRampHorBajar(paFuHidraulicasData.getDesRampHorBajar());
            }
            if(paFuHidraulicasData.getDesObservaciones() == null)
            {
                paFuHidraulicasPersistence.setNullDesObservaciones();
            }
            else
            {
                paFuHidraulicasPersistence.setDesObservaciones(paFuHidraulicasData.getDesObservaciones());
            }
            if(paFuHidraulicasData.getDesRestriccion() == null)
            {
                paFuHidraulicasPersistence.setNullDesRestriccion();
            }
            else
            {
                paFuHidraulicasPersistence.setDesRestriccion(paFuHidraulicasData.getDesRestriccion());
            }
            // Unlike insert, the three numeric values are copied straight from the data without
            // checking isNull first.
            paFuHidraulicasPersistence.setNumPotNomBruta(paFuHidraulicasData.getNumPotNomBruta());
            paFuHidraulicasPersistence.setNumPotNomNeta(paFuHidraulicasData.getNumPotNomNeta());
            paFuHidraulicasPersistence.setNumTenNomSal(paFuHidraulicasData.getNumTenNomSal());
            paFuHidraulicasPersistence.setDesRegula(paFuHidraulicasData.getDesRegula());
            // The lock value is taken from the data, not from the row just read.
            paFuHidraulicasPersistence.setOptimistLock(paFuHidraulicasData.getOptimistLock());
            paFuHidraulicasPersistence.setCodUsuarioAct((new Long(header.getUser().getId())).toString());
            paFuHidraulicasPersistence.setFecHorActExtended(fecHorActual);
            bUpdate = paFuHidraulicasPersistence.update(header.getConn());
            // Same child insertion as in insert, now re-creating the children deleted at the
            // start.
            for(int i = 0; i < paFuHidraulicasData.numFuncMinTec(); i++)
            {
                CenOpePaFuFuncMinTecData funcMinTecData = paFuHidraulicasData.getFuncMinTec(i);
                funcMinTecData.setIdPafuHidraulicas(paFuHidraulicasPersistence.getIdPafuHidraulicas());
                funcMinTecHelper.insertFuncMinTec(header, funcMinTecData, errorBundle);
            }
            for(int i = 0; i < paFuHidraulicasData.numCaracNominales(); i++)
            {
                CenOpePaFuCaracNominalesData caracNominalesData = paFuHidraulicasData.getCaracNominales(i);
                caracNominalesData.setIdPafuHidraulicas(paFuHidraulicasPersistence.getIdPafuHidraulicas());
                caracNominalesHelper.insertCaracNominales(header, caracNominalesData, errorBundle);
            }
            return bUpdate;
        }
        catch(GcqsQuerySystemException e)
        {
            // Same translation of query-system errors as in insert.
            Log logInstance = Log.getInstance();
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100L);
        }
    }
}
