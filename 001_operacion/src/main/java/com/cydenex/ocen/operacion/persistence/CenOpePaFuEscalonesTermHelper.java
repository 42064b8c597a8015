/*
 * Inserts one PAFU escalon row. insertEscalonTerm copies the fields of a
 * CenOpePaFuEscalonesTermData into a new CenopePafuEscalonesTerm, stamps it with the requesting
 * user and the system date, and inserts it over the connection carried by the request header. A
 * query-system failure is logged and rethrown as a BusinessRuleException. The other declared
 * exceptions propagate unchanged.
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

public class CenOpePaFuEscalonesTermHelper
{
    
	/**
	  * Constructor
	 *
	 */
	public CenOpePaFuEscalonesTermHelper()
	{
	   super();
	}
    
	/**
	  * Method to insert data.
	 *
	 */
    public boolean insertEscalonTerm(
        CenOpeRqHeaderData header,
		CenOpePaFuEscalonesTermData paFuEscalonData,
        ResourceBundle errorBundle
    ) throws
		BusinessRuleException,
		GcgcCorruptedRegisterException,
		CenOpeClassMethodBadUseException,
		SQLException
    {
      
		boolean bInsert = false;		// return value

        CenopePafuEscalonesTerm paFuEscalonPersistence = null;	// PAFU escalon persistence object
        
		try{

			Date fecHorActual = CenOpeComunHelper.getSystemDate(header);
            
            // Instance and fill the PAFU escalon persistence
            paFuEscalonPersistence = new CenopePafuEscalonesTerm();
            // Assigns the new row's key through the header connection. It must come before insert,
            // which uses that same connection.
            paFuEscalonPersistence.newId(header.getConn());
            paFuEscalonPersistence.setIdPafuTermicas(paFuEscalonData.getIdPafuTermicas()); 
            paFuEscalonPersistence.setNumPotNeta(paFuEscalonData.getNumPotNeta());
            paFuEscalonPersistence.setDesCondFuncionamiento(paFuEscalonData.getDesCondFuncionamiento());
	        // The user's numeric id is stored as its decimal text, so id 42 becomes "42".
	        paFuEscalonPersistence.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
	        paFuEscalonPersistence.setFecHorActExtended(fecHorActual);
            
            // Execute insert SQL sentence
            bInsert = paFuEscalonPersistence.insert(header.getConn());

		} catch (GcqsQuerySystemException afpExc) {
			Log logInstance = Log.getInstance();
			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: " + "Error ["+afpExc.toString()+"]");
			// errorBundle must really be a CenOpeResourceBundle, or this cast throws
			// ClassCastException instead. The localized message is sent with code -100.
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100);
		}

		// This is reached only when insert returned normally, so it is exactly insert's own
		// result.
		return bInsert;

    }
    
}
