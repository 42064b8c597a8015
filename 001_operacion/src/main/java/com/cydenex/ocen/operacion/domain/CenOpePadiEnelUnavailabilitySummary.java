/*
 * Builds a per-element summary of unavailable energy for one day or one calendar month.
 * getUnavailabilitySummary first calls executeQuery, which works out the period bounds, packs the
 * query arguments, runs the query method and can keep only rows whose group belongs to a given
 * tree. processQuery then walks the remaining rows. It opens one Energy record per group and
 * prorates each row's energy to the minutes that fall inside the period. Energy from consecutive
 * rows with the same module and cause is summed, converted from the base electric unit to the
 * destination unit, and written to the matching cause field. The converter, the destination unit
 * and the tree id are set at construction and are shared by every call.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiUnitConverter;
import com.cydenex.ocen.operacion.persistence.CenOpePadiEnelHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public class CenOpePadiEnelUnavailabilitySummary {
    /**
     * processQuery calls this converter on every row, so it must be non-null whenever the query
     * returns data.
     */
    CenBdiUnitConverter unitConv = null;
    
    /**
     * Unit id used as the target of every conversion in processQuery.
     */
    long loIdUnitDestiny = 0L;

    /**
     * Length of the cause-id array sent as the last query argument; it matches the ten ids filled
     * in executeQuery.
     */
    private static final int _NUMBER_CAUSES = 10;

    private static final int _INITIAL_SIZE = 10;

    /**
     * Width of the single argument row; executeQuery fills slots 0 to 9.
     */
    private static final int _NUMBER_ARGUMENTS = 10;

    /**
     * Only one query is run, so the argument matrix has one row and only the first result list is
     * read.
     */
    private static final int _NUMBER_QUERIES = 1;

    /**
     * Width used when a row is allocated, but each row is then replaced by the array the query
     * returned. That array's real length comes from the query and must reach index 14, which
     * processQuery reads.
     */
    private static final int _NUMBER_COLUMNS_QS = 14;

    /**
     * Name of the query-system method that returns the unavailability rows.
     */
    private static final String _STR_METHOD_UNAVA_REPORT = "CENOPE_MET_PADI_ENEL_UNAVA_SUMMARY";
    
    /**
     * Format of the two period-bound arguments; it has second resolution, so milliseconds set on
     * the calendar never appear in the text.
     */
    public static final String _FORMATO_FECHA = "yyyy-MM-dd HH:mm:ss";    

    /**
     * Column with the group id; it is the same column as _POS_ID_LEVEL3, so the group id is also
     * the lowest hierarchy id and the value the tree filter tests.
     */
    private static final int _POS_ID_GROUP = 7;

    /**
     * Column with the cause id, compared as text with the configured cause ids.
     */
    private static final int _POS_ID_CAUSE = 12;

    /**
     * Column with the row's total energy, which processQuery prorates by the share of the interval
     * that lies in the period.
     */
    private static final int _POS_ENERGY = 11;

    /**
     * Columns 0 to 7 hold description/id pairs for four hierarchy levels, read by setNewRowXml.
     */
    private static final int _POS_DES_LEVEL0 = 0;

    private static final int _POS_ID_LEVEL0 = 1;

    private static final int _POS_DES_LEVEL1 = 2;

    private static final int _POS_ID_LEVEL1 = 3;

    private static final int _POS_DES_LEVEL2 = 4;

    private static final int _POS_ID_LEVEL2 = 5;

    private static final int _POS_DES_LEVEL3 = 6;

    private static final int _POS_ID_LEVEL3 = 7;

    /**
     * Start and end of the unavailability interval; both are cast to java.util.Date, so the query
     * must return date values in these columns.
     */
    private static final int _POS_FEC_INI_TRAMO = 9;

    private static final int _POS_FEC_FIN_TRAMO = 10;

    /**
     * Column with the module id, which decides which group of cause fields a row may fill.
     */
    private static final int _POS_ID_COMUN_MODULO = 14;

    /**
     * Constructor de la clase
     */
    public CenOpePadiEnelUnavailabilitySummary(CenBdiUnitConverter unitConversor, long loIdUnitDestiny){
    	// This constructor leaves _ID_ARBOL_VIRTUAL at 0, which turns off the tree filter in
    	// executeQuery.
    	this.unitConv = unitConversor;
    	this.loIdUnitDestiny = loIdUnitDestiny;
    }

    public CenOpePadiEnelUnavailabilitySummary(CenBdiUnitConverter unitConversor, long loIdUnitDestiny, Long lIdArbol){
    	this.unitConv = unitConversor;
    	this.loIdUnitDestiny = loIdUnitDestiny;
    	// A positive tree id turns on the per-row tree check; 0 keeps every row.
    	this._ID_ARBOL_VIRTUAL = lIdArbol;
    }
    
    
    public ICenOpePaDiEnelResult.UnavailabilitySummary getUnavailabilitySummary(
                                                        CenRqHeaderData stHeader,
                                                        long loIdSeqElements,
                                                        Date dateDay, 
                                                        String strIdFunction,
                                                        String strPeriodicidad)
                                                                throws CenBusinessRuleException, 
                                                                       InvalidRequest,
                                                                       GcqsQuerySystemException,
                                                                       SQLException,
                                                                       InvalidResult {

        Object[][] objSummary = null;
        ICenOpePaDiEnelResult.UnavailabilitySummary rsUnava = null;
            
        rsUnava = new ICenOpePaDiEnelResult.UnavailabilitySummary();
            
        // When no row is returned or none passes the filter, executeQuery yields null and
        // processQuery returns a summary with no Energy records.
        objSummary = executeQuery (stHeader,loIdSeqElements, dateDay, strIdFunction, strPeriodicidad);
        rsUnava = processQuery (objSummary, dateDay, strPeriodicidad);

        return rsUnava;
    }
    
    private Object[][] executeQuery (
        CenRqHeaderData stHeader,
        long loIdSeqElements,
        Date dateDay, 
        String strIdFunction, 
        String strPeriodicidad)
        throws CenBusinessRuleException,
               InvalidRequest,
               GcqsQuerySystemException,
               SQLException  {

        ICenOpePaDiEnelResult.UnavailabilitySummary rsUnava = null;
        Object[][] objArg = null;
        Object[][] objSummary = null;
        Object[]   objRow = null;
        List listData = null;
        List listSummary = null;
        Vector listAux = new Vector();
        boolean lb_isInTree = false;
            
        CenOpePadiEnelHelper enelHelper = new CenOpePadiEnelHelper();
        String [] arrayParam = null;
        
        //Creamos el formato para hacer el timestamp
        SimpleDateFormat dateFormat = new SimpleDateFormat (_FORMATO_FECHA);
            
        Calendar calDate = Calendar.getInstance();
        // One argument row with ten slots; each slot's position is the order in which the query
        // method receives it.
        objArg = new Object[_NUMBER_QUERIES][_NUMBER_ARGUMENTS];
            
        calDate.setTime (dateDay);
        
        // Monthly requests move to day 1 of the month; daily ones keep the given day. In both
        // cases the time is then set to 00:00:00.000.
        if (strPeriodicidad.equals(
            CenOpeShared.getPeriodicityMonthly().toString())){
         
            calDate.set(Calendar.DAY_OF_MONTH, 
                        calDate.getActualMinimum(Calendar.DAY_OF_MONTH));
        }

        calDate.set(Calendar.HOUR_OF_DAY, 
                    calDate.getActualMinimum (Calendar.HOUR_OF_DAY));
            
        calDate.set (Calendar.MINUTE, 
                     calDate.getActualMinimum (Calendar.MINUTE));
            
        calDate.set (Calendar.SECOND, 
                     calDate.getActualMinimum (Calendar.SECOND));
            
        calDate.set (Calendar.MILLISECOND, 
                     calDate.getActualMinimum (Calendar.MILLISECOND));
            
        dateDay = calDate.getTime ();
        
        // Slot 0: start of the period, for example 00:00:00 on the first day of the month for
        // monthly.
        objArg[0][0] = dateFormat.format (dateDay);
        
        // Starts again from the computed start, so for monthly the next step moves to the last day
        // of the same month, e.g. day 1 becomes day 30 in a 30-day month.
        calDate.setTime(dateDay);
            
        if (strPeriodicidad.equals(
            CenOpeShared.getPeriodicityMonthly().toString())){
         	
            calDate.set(Calendar.DAY_OF_MONTH, 
                        calDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
            
        calDate.set(Calendar.HOUR_OF_DAY, 
                    calDate.getActualMaximum (Calendar.HOUR_OF_DAY));
            
        calDate.set (Calendar.MINUTE, 
                     calDate.getActualMaximum (Calendar.MINUTE));
            
        calDate.set (Calendar.SECOND, 
                     calDate.getActualMaximum (Calendar.SECOND));
            
        // Milliseconds go back to their minimum, so the end is 23:59:59.000; the format drops them
        // either way.
        calDate.set (Calendar.MILLISECOND, 
                     calDate.getActualMinimum (Calendar.MILLISECOND));
            
        dateDay = calDate.getTime ();
        
        // Slot 1: end of the period, 23:59:59 on the same day for daily or on the month's last day
        // for monthly.
        objArg[0][1] = dateFormat.format (dateDay);

        objArg[0][2] = strIdFunction;
            
        objArg[0][3] = strPeriodicidad;
            
        objArg[0][4] = CenOpeShared.getCodTipoElementoArea();
            
        // The element sequence id is passed as text.
        objArg[0][5] = loIdSeqElements + "";
            
        objArg[0][6] = CenOpeShared.getIdNodoDespacho();
            
        objArg[0][7] = CenOpeShared.getLevelNodes();
            
        objArg[0][8] = CenOpeShared.getCodGroupNet();
            
        // The ten configured cause ids go into slot 9 as one array; setEnergyCauseXml later maps
        // the same ids to result fields.
        arrayParam = new String[_NUMBER_CAUSES];
            
        arrayParam[0] = CenOpeShared.getPaDiCauseProMaintenance ();
        arrayParam[1] = CenOpeShared.getPaDiCauseProProMaintenance ();
        arrayParam[2] = CenOpeShared.getPaDiCauseOccasionalMaintenance ();
        arrayParam[3] = CenOpeShared.getPaDiCauseLackSteam ();
        arrayParam[4] = CenOpeShared.getPaDiCauseExternalCause ();
        arrayParam[5] = CenOpeShared.getPaDiCauseNoOccasionalMaintenance ();
        arrayParam[6] = CenOpeShared.getPaDiCauseDamage ();
        arrayParam[7] = CenOpeShared.getPaDiCauseNoLackSteam ();
        arrayParam[8] = CenOpeShared.getPaDiCauseNoExternalCause ();
        arrayParam[9] = CenOpeShared.getPaDiCauseExternCause ();
            
        objArg[0][9] = arrayParam;
            
        // Each entry of the returned list is one query's result; only element 0 is read, and it is
        // cast to Vector, with its rows cast to Object[].
        listData = CenOpeQueryHelper.callQuerySystem (
            objArg, _STR_METHOD_UNAVA_REPORT, stHeader,
            stHeader.getConn());
            
        if (listData != null && !listData.isEmpty()) {
                
            listSummary = (List) ((Vector)listData).elementAt (0);
                
            if (listSummary != null && !listSummary.isEmpty()){
                
                //Se recorren las filas en orden inverso, filtrando por el arbol virtual si hay uno
                int INT_ROWS = listSummary.size ();
                // Rows are copied in reverse query order. Reversing keeps any run of adjacent rows
                // adjacent, and the running sums in processQuery depend on rows of the same group,
                // module and cause being adjacent.
                for (int i = INT_ROWS - 1 ; i >= 0 ; i--){
                	objRow = new Object[_NUMBER_COLUMNS_QS];
                	objRow = (Object[]) ((Vector)listSummary).elementAt (i);
                	
                	// With a positive tree id, each row's group id (column 7) is checked against
                	// the tree through one database call per row, and the row is dropped if it is
                	// outside the tree.
                	if ((objRow[7].toString() != null) && (_ID_ARBOL_VIRTUAL > 0)) {
                		lb_isInTree = CenOpePadiEnelHelper.isInTree(Long.parseLong(objRow[7].toString()) , _ID_ARBOL_VIRTUAL , stHeader.getConn());
                		
                		if (lb_isInTree) {
                			listAux.add(objRow);
                		}
                	}else{
                		listAux.add(objRow);
                	}
                }
                
                // If no row is kept, objSummary stays null instead of becoming an empty array.
                if (!listAux.isEmpty()) {
                	objSummary = new Object[listAux.size()][_NUMBER_COLUMNS_QS];
                	for (int j=0; j<listAux.size(); j++){
                		objSummary[j] = (Object[]) listAux.elementAt (j);
                	}
                }
                
            }
                
        }
                
        return objSummary;
    }

    /**
     * Procesa el resultado de la consulta de Indisponobilidades
     */
    public ICenOpePaDiEnelResult.UnavailabilitySummary processQuery(Object[][] objValues_QS, Date dateDay, String strPeriodicidad) 
        throws InvalidResult,
               CenBusinessRuleException {
        
        Object[]
            objRow = null;
            
        Long
            loIdGroup = null,
            loIdCause = null,
            loIdGroupProcess = null,
            loIdCauseProcess = null,
	        loIdComunModule = null,
	        loIdComunModuleProcess = null;
            
        double doEnergyAcumulated = 0,
               doEnergy = 0,
               energy = 0,
               minutesAtDay = 0;
            
        java.util.Date fec_ini_tramo = null, fec_fin_tramo = null;
            
        long minutes = 0;
            
        ICenOpePaDiEnelResult.UnavailabilitySummary rsUnaSummary = null;
            
        ICenOpePaDiEnelResult.UnavailabilitySummary.Energy rsEnergy = null;
            
        rsUnaSummary = new ICenOpePaDiEnelResult.UnavailabilitySummary();
            
        // A null input gives a summary with no Energy records.
        if (objValues_QS != null) {
                
            int INT_ROWS = objValues_QS.length;

            for (int i=0; i<INT_ROWS; i++){
                    
                objRow = objValues_QS [i];
                    
                loIdComunModule = new Long("" + objRow [_POS_ID_COMUN_MODULO]);
                    
                loIdGroup = new Long("" + objRow [_POS_ID_GROUP]);
                    
                loIdCause = new Long("" + objRow [_POS_ID_CAUSE]);
                                            
                fec_ini_tramo = (java.util.Date) objRow [_POS_FEC_INI_TRAMO];
                    
                fec_fin_tramo = (java.util.Date) objRow [_POS_FEC_FIN_TRAMO];
                    
                // Whole minutes of the interval. A span under one minute gives 0, and then the row
                // adds no energy and the division below is never reached.
                minutes = ((fec_fin_tramo.getTime() - fec_ini_tramo.getTime()) / (1000 * 60));
                      
                if (minutes > 0) {
                        
                    // Energy is prorated by the minutes that fall inside the period: for example,
                    // 120 spread over a 240-minute interval with 60 minutes in the period gives
                    // 120 * 60 / 240 = 30.
                    energy = new Double(String.valueOf(objRow[_POS_ENERGY])).doubleValue ();
                        
                    minutesAtDay = new Double (getMinutesAtDay (dateDay, fec_ini_tramo, fec_fin_tramo, strPeriodicidad)).doubleValue ();
                        
                    doEnergy = energy * minutesAtDay;
                        
                    doEnergy /= minutes;
                }else {
                    doEnergy = 0;
                }
                    
                // A new group opens a new Energy record with its hierarchy filled and every cause
                // set to 0; the first row always does this because loIdGroupProcess starts as
                // null. Resetting the total stops the previous group's sum from carrying over when
                // the same cause id comes next.
                if (!loIdGroup.equals (loIdGroupProcess)) {
                        
                    rsEnergy = new ICenOpePaDiEnelResult.UnavailabilitySummary.Energy ();
                        
                    setNewRowXml (rsEnergy, objRow);
                    resetRowXml (rsEnergy);
                        
                    rsUnaSummary.addEnergy (rsEnergy);
                        
                    doEnergyAcumulated = 0;
                }
                    
                // A module change clears the last cause, so the same cause id under another module
                // starts a new sum.
                if (!loIdComunModule.equals(loIdComunModuleProcess)) {
                	loIdComunModuleProcess = loIdComunModule;
                	loIdCauseProcess = null;
                }
                    
                // Consecutive rows with the same cause add up: rows of 10 and 5 set the field to
                // 10 and then to 15. If a cause comes back after a different one, its sum restarts
                // and overwrites the field.
                if (loIdCause.equals (loIdCauseProcess)) {
                    doEnergyAcumulated += doEnergy;
                }else {
                    doEnergyAcumulated = doEnergy;
                }

				// The running total is converted on every row, so the field always holds the
				// converted sum so far.
				double doEnergyConverted = unitConv.convertValue(doEnergyAcumulated, CenOpeShared.getUnitBaseEnergyElectric(), this.loIdUnitDestiny);
                
                setEnergyCauseXml(loIdComunModuleProcess, doEnergyConverted, loIdCause, rsEnergy);
                    
                loIdCauseProcess = loIdCause;
                    
                loIdGroupProcess = loIdGroup;
            }
        }
            
        return rsUnaSummary;
    }
    
    /**
     * Fills an Energy record's hierarchy from one row. When the level-0 id is null, levels 1 to 3
     * become business unit, plant and module; otherwise levels 0 to 2 are used. In both cases the
     * element id comes from the group column and its description from level 3.
     */
    private void setNewRowXml (ICenOpePaDiEnelResult.UnavailabilitySummary.Energy rsEnergy, Object [] objRow) 
        throws InvalidResult {
            
        if (objRow [_POS_ID_LEVEL0] == null) {
            rsEnergy.setIdSecuencialUniNeg (new Long ("" + objRow [_POS_ID_LEVEL1]));
            rsEnergy.setDesUniNeg ("" + objRow [_POS_DES_LEVEL1]);
                
            rsEnergy.setIdSecuencialImpianto (new Long ("" + objRow [_POS_ID_LEVEL2]));
            rsEnergy.setDesImpianto ("" + objRow [_POS_DES_LEVEL2]);
                
            rsEnergy.setIdSecuencialModulo (new Long ("" + objRow [_POS_ID_LEVEL3]));
            rsEnergy.setDesModulo ("" + objRow [_POS_DES_LEVEL3]);
                
            rsEnergy.setIdSecuencialElementos (new Long ("" + objRow [_POS_ID_GROUP]));
            rsEnergy.setDesElemento ("" + objRow [_POS_DES_LEVEL3]);
        }else {
            rsEnergy.setIdSecuencialUniNeg (new Long ("" + objRow [_POS_ID_LEVEL0]));
            rsEnergy.setDesUniNeg ("" + objRow [_POS_DES_LEVEL0]);
                
            rsEnergy.setIdSecuencialImpianto (new Long ("" + objRow [_POS_ID_LEVEL1]));
            rsEnergy.setDesImpianto ("" + objRow [_POS_DES_LEVEL1]);
                
            rsEnergy.setIdSecuencialModulo (new Long ("" + objRow [_POS_ID_LEVEL2]));
            rsEnergy.setDesModulo ("" + objRow [_POS_DES_LEVEL2]);
                
            rsEnergy.setIdSecuencialElementos (new Long ("" + objRow [_POS_ID_GROUP]));
            rsEnergy.setDesElemento ("" + objRow [_POS_DES_LEVEL3]);
        }
    }
    
    /**
     * Sets to 0 the nine cause fields that setEnergyCauseXml can write, so a cause with no rows in
     * a group shows 0.
     */
    public void resetRowXml (ICenOpePaDiEnelResult.UnavailabilitySummary.Energy rsEnergy)
        throws InvalidResult {
            
        rsEnergy.setProgrammedMaintenance (0);
        rsEnergy.setProlongationProgrammedMaintenance (0);
        rsEnergy.setOccasionalMaintenance (0);
        rsEnergy.setLackSteam (0);
        rsEnergy.setExternalCause (0);
        rsEnergy.setNoOccasionalMaintenance (0);
        rsEnergy.setDamage (0);
        rsEnergy.setNoLackSteam (0);
        rsEnergy.setNoExternalCause (0);
    }
        
    /**
     * Writes the value to one cause field chosen by module id and cause id; any other module or
     * cause leaves the record unchanged. Cause ids are compared as Long.toString text with the
     * configured strings, so those strings must be plain decimal.
     */
    private void setEnergyCauseXml (Long loIdComunModule, double doEnergyAcumulated, Long loIdCause,
            								 ICenOpePaDiEnelResult.UnavailabilitySummary.Energy rsEnergy)
        					         throws InvalidResult,CenBusinessRuleException {

        String strIdCause = loIdCause.toString();
        
        // The first five configured causes apply only to the getIdComunModulosDege module, and the
        // last five only to the getIdComunModulosInge module.
        if(loIdComunModule.longValue() == CenOpeShared.getIdComunModulosDege().longValue()){
        	if (strIdCause.equals(CenOpeShared.getPaDiCauseProMaintenance())){
        		rsEnergy.setProgrammedMaintenance(doEnergyAcumulated);
        	}else if (strIdCause.equals(CenOpeShared.getPaDiCauseProProMaintenance())){
        		rsEnergy.setProlongationProgrammedMaintenance(doEnergyAcumulated);
        	}else if (strIdCause.equals(CenOpeShared.getPaDiCauseOccasionalMaintenance())){
        		rsEnergy.setOccasionalMaintenance(doEnergyAcumulated);
        	}else if (strIdCause.equals(CenOpeShared.getPaDiCauseLackSteam())){
        		rsEnergy.setLackSteam(doEnergyAcumulated);
        	}else if (strIdCause.equals(CenOpeShared.getPaDiCauseExternalCause())){
        		rsEnergy.setExternalCause(doEnergyAcumulated);
        	}
        }else if(loIdComunModule.longValue() == CenOpeShared.getIdComunModulosInge().longValue()){
        	if (strIdCause.equals(CenOpeShared.getPaDiCauseNoOccasionalMaintenance())){
            	rsEnergy.setNoOccasionalMaintenance(doEnergyAcumulated);
            }else if (strIdCause.equals(CenOpeShared.getPaDiCauseDamage())){
            	rsEnergy.setDamage(doEnergyAcumulated);
            }else if (strIdCause.equals(CenOpeShared.getPaDiCauseNoLackSteam())){
            	rsEnergy.setNoLackSteam(doEnergyAcumulated);
            }else if (strIdCause.equals(CenOpeShared.getPaDiCauseNoExternalCause())){
            	rsEnergy.setNoExternalCause(doEnergyAcumulated);
            }else if (strIdCause.equals(CenOpeShared.getPaDiCauseExternCause())){
            	// This cause id and the previous one both write NoExternalCause, so the later
            	// row's running sum replaces the earlier value instead of adding to it.
            	rsEnergy.setNoExternalCause(doEnergyAcumulated);
            }
        }
    }
        
    //Metodo para obtener los minutos del tramo dentro del periodo
    private static long getMinutesAtDay (Date day, Date ini_date, Date end_date, String strPeriodicidad) 
        throws CenBusinessRuleException {
            
        // The window starts at day (the first of its month for monthly) with the hour and MINUTE
        // set to 0; seconds and milliseconds keep their values. It runs one day or one month, and
        // the interval is clipped to it, giving
        // whole minutes. For any other periodicity the upper bound stays at the current time.
        Calendar ini = Calendar.getInstance (); //Fecha inicial
        Calendar end = Calendar.getInstance (); //Fecha final
            
        ini.setTime (day);
        ini.set(Calendar.HOUR_OF_DAY, 0);
        ini.set(Calendar.MINUTE, 0);
        
        if (strPeriodicidad.equals(
                CenOpeShared.getPeriodicityDaily().toString())){
            
        	end.setTime (ini.getTime ());
            end.add(Calendar.DAY_OF_MONTH, 1);
        }
            
        if (strPeriodicidad.equals(
                CenOpeShared.getPeriodicityMonthly().toString())){
        	
        	ini.set(Calendar.DAY_OF_MONTH, ini.getActualMinimum(Calendar.DAY_OF_MONTH));
        	end.setTime (ini.getTime ());
            end.add(Calendar.MONTH, 1);
        }
            
        // Clipping example: in a daily window, an interval from 22:00 the day before to 02:00 is
        // counted from the window start, which gives 120 minutes.
        if (ini_date.after(ini.getTime())) {
            ini.setTime (ini_date);
        }
            
        if (end_date.before(end.getTime())) {
            end.setTime (end_date);
        }
            
        // Integer division drops any partial minute.
        return (end.getTime ().getTime () - ini.getTime ().getTime ()) / (1000 * 60);
    }

    /**
     * Identificador del arbol de trabajo 
     * para filtrar las indisponibilidades
     */
    public Long _ID_ARBOL_VIRTUAL = new Long(0);

}
