/*
 * Inserts one PAFU minimum-technical-operation row. insertFuncMinTec copies the group code,
 * minimum power and conditions from a CenOpePaFuFuncMinTecData into a new CenopePafuFuncMinTec. It
 * stamps the row with the requesting user and the system date and inserts it through the header's
 * connection. A query-system failure is logged and becomes a BusinessRuleException, as in the
 * escalon helper.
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
import java.util.ResourceBundle;

public class CenOpePaFuFuncMinTecHelper
{

	/**
	  * Constructor
	 *
	 */
	public CenOpePaFuFuncMinTecHelper()
	{
	   super();
	}
	
	/**
	  * Method to insert data.
	 *
	 */
    public boolean insertFuncMinTec(
        CenOpeRqHeaderData header,
		CenOpePaFuFuncMinTecData paFuFuncMinTecData,
        ResourceBundle errorBundle
    ) throws
		BusinessRuleException,
		GcgcCorruptedRegisterException,
		CenOpeClassMethodBadUseException,
		SQLException
    {
      
		boolean bInsert = false;		// return value

        CenopePafuFuncMinTec paFuFuncMinTecPersistence = null;	// PAFU funcionamiento minimo tecnico persistence object
        
		try{

			Date fecHorActual = CenOpeComunHelper.getSystemDate(header);

            // Instance and fill the PAFU funcionamiento minimo tecnico persistence
            paFuFuncMinTecPersistence = new CenopePafuFuncMinTec();

			// The key is generated on the same connection that the later insert uses, and it must
			// be set before that insert.
			paFuFuncMinTecPersistence.newId(header.getConn());
            // The data object holds 0 when this id was set null; its constructor does that for an
            // input id of 0. The null flag is not checked here, so 0 is passed on.
            paFuFuncMinTecPersistence.setIdPafuHidraulicas(paFuFuncMinTecData.getIdPafuHidraulicas()); 
            // getCodGrupo returns "" when the code is null or the literal text "null", so "" is
            // what reaches the persistence object in those cases.
            paFuFuncMinTecPersistence.setCodGrupo(paFuFuncMinTecData.getCodGrupo());
            paFuFuncMinTecPersistence.setNumPotMinPosible(paFuFuncMinTecData.getNumPotMinPosible());
            if (paFuFuncMinTecData.getDesCondicionantes()==null) 
            { 
				paFuFuncMinTecPersistence.setNullDesCondicionantes(); 
			} 
            else 
            { 
				paFuFuncMinTecPersistence.setDesCondicionantes(paFuFuncMinTecData.getDesCondicionantes()); 
			} 
			// The user id is converted to its decimal string, for example 42 to "42".
			paFuFuncMinTecPersistence.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
			paFuFuncMinTecPersistence.setFecHorActExtended(fecHorActual);
            
            // Execute insert SQL sentence
            bInsert = paFuFuncMinTecPersistence.insert(header.getConn());

		} catch (GcqsQuerySystemException afpExc) {
			Log logInstance = Log.getInstance();
			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: " + "Error ["+afpExc.toString()+"]");
			// The bundle is cast to CenOpeResourceBundle, and any other bundle type fails with
			// ClassCastException. The error code is -100.
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100);
		}

		return bInsert;

    }
    
	
}
