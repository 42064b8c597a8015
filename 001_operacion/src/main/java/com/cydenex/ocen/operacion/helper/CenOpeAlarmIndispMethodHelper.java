package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeAlarNodosProceso;
import com.cydenex.ocen.operacion.persistence.CenopeComunProcesos;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.persistence.GcgcCorruptedRegisterException;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Reads and moves the launch timestamp of the process row whose description matches the configured
 * process name, and shifts dates by the configured number of days.
 */
public class CenOpeAlarmIndispMethodHelper {
	/**
     * Error key used when the process is not found.
     */
     private static final String _ERROR_PROCESS_NOT_FOUND = "ErrorProcessAlaIndispNotFound";
     
  
    /**
     * Retrieves the start date for the calculation period.
     * @param object the request header data
     * @throws CenBusinessRuleException if SQLException has ocurred.
     * @return the start date.
     */
    public static Date obtainStartDate(final CenOpeRqHeaderData object) throws CenBusinessRuleException{
        // Variables generales.
        Date ldtDate = null;
        CenopeComunProcesos cenopeProceso = null;
        String strWhere = null;
        List vProcesos = null;
        
        try {
        	// The process is identified by its description, so the configured name must match the
        	// stored value exactly.
        	strWhere = "des_proceso = '" + CenOpeShared.getProcessAlaIndispProcess() +"'";
            vProcesos = CenopeComunProcesos.search(object.getConn(), strWhere, null);
            
            // Recuperamos el vector.
            if (!vProcesos.isEmpty())
            {
            	// Only the first matching row is used; any further rows with the same description
            	// are ignored.
            	cenopeProceso = (CenopeComunProcesos) vProcesos.get(0);
            	// The launch timestamp is narrowed to a java.sql.Date, and a null launch timestamp
            	// makes this line throw a NullPointerException.
            	ldtDate = new Date(cenopeProceso.getFecHorLanzamientoTs().getTime());
            }
            else
            {
            	throw CenOpeTreatExceptions.getBusinessRuleException(object.getErrBundle().getString(_ERROR_PROCESS_NOT_FOUND));
            }
            
            return ldtDate;
        
        } catch (SQLException e) {
        	// Database errors reach the caller as business rule exceptions built with the
        	// request's error bundle.
        	throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getErrBundle());
        }
    }

    /**
     * Updates the launch date of the process.
     * @param object the request header data
     * @param ldtDate the launch date
     * @throws CenBusinessRuleException if SQLException has ocurred.
     */
    public static void updateLaunchDate (final Date ldtDate, final CenOpeRqHeaderData object) throws CenBusinessRuleException
    {
    	// Variables generales.
        CenopeComunProcesos cenopeProceso = null;
        String strWhere = null;
        List vProcesos = null;
        
        try {
        	strWhere = "des_proceso = '" + CenOpeShared.getProcessAlaIndispProcess() +"'";
            vProcesos = CenopeComunProcesos.search(object.getConn(), strWhere, null);
            
            // Recuperamos el vector.
            if (!vProcesos.isEmpty())
            {
            	// Only the first matching row is updated. When no row matches, nothing is written
            	// and no error is raised.
            	cenopeProceso = (CenopeComunProcesos) vProcesos.get(0);
            	
            	// Rellenamos BD, update
            	cenopeProceso.setFecHorLanzamientoTs(resetDateForwardByConstant(ldtDate));
            	cenopeProceso.setCodUsuarioAct("" + object.getUser().getId());
            	// The stored launch time is the given date moved forward by the configured days:
            	// with 3 days, day 10 is stored as day 13.
            	cenopeProceso.setFecHorActExtended(new Date((new java.util.Date()).getTime()));
            	cenopeProceso.update(object.getConn());
            }
                        
        } catch (SQLException e) {
        	throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getErrBundle());
        } catch (GcgcCorruptedRegisterException e) {
        	throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getErrBundle());
		}
    }

    /**
     * Retrieves the node list from the alarm process nodes table.
     * @param object the request header data
     * @throws CenBusinessRuleException if SQLException has ocurred.
     * @return the list of ids. sec. elementos
     */
    public static List obtainNodeList (final CenOpeRqHeaderData object) throws CenBusinessRuleException
    {
    	 // Variables generales.
        List alNodes = new ArrayList();
        List vAlarmNodes = null;
        
        try {        	
            // The "1=1" condition selects every row of the node table.
            vAlarmNodes = CenopeAlarNodosProceso.search(object.getConn(), "1=1", null);
            
            for (int i=0; i < vAlarmNodes.size(); i++)
            {
            	// Each element id is boxed as a Long. An empty table gives an empty list, never
            	// null.
            	alNodes.add(new Long(((CenopeAlarNodosProceso)vAlarmNodes.get(i)).getIdSecuencialElementos()));
            			
            }
        }
        catch (SQLException e) {
        	throw CenOpeTreatExceptions.getBusinessRuleException(e, object.getErrBundle());
        }
    	return alNodes;
    }

    /**
     * Retrieves the real start date for the calculation period.
     * @param ldtDate the date
     * @param booEndDate the bolean that indicates if it is the end or the start date param
     * @throws CenBusinessRuleException if exception has ocurred.
     * @return the date
     */
    public static Date resetDateByConstant(final Date ldtDate, final boolean booEndDate) throws CenBusinessRuleException{
        Date ldtReturnDate = null;
        Calendar cal = Calendar.getInstance();
        
        // A null date returns null. A zero or negative day count returns the date unchanged.
        if (ldtDate != null) {
            cal.setTimeInMillis(ldtDate.getTime());
            if (CenOpeShared.getProcessNumDaysBack() > 0) {
                // With 3 days back, an end date of day 10 becomes day 7, and a start date becomes
                // day 6 because of the extra day below.
                cal.add(Calendar.DAY_OF_MONTH, -CenOpeShared.getProcessNumDaysBack());
             // Si no se trata de una fecha final sino inicial, le restamos un dia mas.
                if (!booEndDate)
                {	
                	cal.add(Calendar.DAY_OF_MONTH, -1);
                }
            }            
            ldtReturnDate = new Date (cal.getTime().getTime());
        }
        return ldtReturnDate;
    }
    
    
    /**
     * Retrieves the real date for the calculation period. In this case we do not
     * go backwards, but forwards. Specifically we just add the configurable number
     * of days to know when the process should end.
     * @param ldtDate the date
     * @throws CenBusinessRuleException if exception has ocurred.
     * @return the date
     */
    public static Timestamp resetDateForwardByConstant(final Date ldtDate) throws CenBusinessRuleException{
        Timestamp ldtReturnDate = null;
        // Calendar uses the default time zone, and adding to DAY_OF_MONTH rolls over into the next
        // month or year.
        Calendar cal = Calendar.getInstance();
        
		// The date must not be null, since getTime() is called on it directly.
		cal.setTimeInMillis(ldtDate.getTime());
		if (CenOpeShared.getProcessNumDaysBack() > 0) 
		{
			// This mirrors the end-date case of resetDateByConstant: with 3 days, day 10 becomes
			// day 13, with the time of day kept.
			cal.add(Calendar.DAY_OF_MONTH, CenOpeShared.getProcessNumDaysBack());
		}
		ldtReturnDate = new Timestamp(cal.getTime().getTime());
		
        return ldtReturnDate;
    }
}
