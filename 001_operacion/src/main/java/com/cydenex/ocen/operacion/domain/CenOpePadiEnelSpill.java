/*
 * Builds the spill report for one element over either a single day or a whole calendar month.
 * getSpill first fills two caller-created calendars with the period bounds in calculateDates. It
 * then passes them to obtainValuesQS, which runs one query-system method and can keep only rows
 * whose plant is in a virtual tree. The rows go through processValuesQS, and getResultValues maps
 * each one to a result entry, converting both energy columns with the converter and target unit
 * given to the constructor. Checked failures on the way are rethrown as CenBusinessRuleException
 * with a message from the error bundle.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiUnitConverter;
import com.cydenex.ocen.operacion.persistence.CenOpePadiEnelHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * The fields below are set only by the constructors and are only read afterwards, so one instance
 * can serve repeated getSpill calls that share the same converter, target unit and tree.
 */
public class CenOpePadiEnelSpill {    
    
    /** Constructor Variables **/
    CenBdiUnitConverter unitConv = null;
    /**
     * Target unit id that getResultValues uses only when intNumSections is 1; any other section
     * count converts to the kWh unit from CenOpeShared instead. unitConv above does both
     * conversions and must be non-null once a row is read.
     */
    long loIdUnitDestiny         = 0;
      
    /** Constants **/
    private static final String _ERROR_XML = "InvalidRequestXMLFormat";
    private static final String _ERROR_QS  = "ErrorWhileExecutingMethod";
    private static final String _ERROR_SQL = "ErrorWhileOperatingDatabase";  
    /**
     * Name of the query-system method that obtainValuesQS runs; the argument layout built there
     * must match that method's parameters.
     */
    private static final String _STR_METHOD_NAME = "CENOPE_MET_PADI_ENEL_SPILL";  
    /**
     * Width used when the outer result arrays are allocated; the row arrays stored in them come
     * from the query result and keep their own length. getResultValues reads only indices 0 to 11.
     */
    private static final int _NUMBER_COLUMNS_QS  = 15;    
    private static final int _NUMBER_COLUMNS_DATA = 15;
    /**
     * Five arguments per query, filled in obtainValuesQS in this order: periodicity, element id,
     * node level, start bound, end bound.
     */
    private static final int _NUMBER_ARGUMENTS = 5;
    /**
     * A single query, so there is one argument row and the rows of interest are at index 0 of the
     * query result.
     */
    private static final int _NUMBER_QUERIES = 1;
    
    /** Constructor **/
    public CenOpePadiEnelSpill(CenBdiUnitConverter unitConversor, long loIdUnitDestiny) {
        
        // This constructor leaves _ID_ARBOL_VIRTUAL at 0, so obtainValuesQS keeps every row
        // without a tree lookup.
        this.unitConv = unitConversor; 
        this.loIdUnitDestiny = loIdUnitDestiny; 
    }
    
    /** Constructor **/
    public CenOpePadiEnelSpill(CenBdiUnitConverter unitConversor, long loIdUnitDestiny,Long lIdArbol) {
        
        this.unitConv = unitConversor; 
        this.loIdUnitDestiny = loIdUnitDestiny;
        // The tree id is auto-unboxed in obtainValuesQS to be compared with 0, so it must be
        // non-null. A positive id turns on the per-row tree filter.
        this._ID_ARBOL_VIRTUAL = lIdArbol;
    }
    
     /**
     * Metodo principal de spill
     * @param stHeader
     * @param long [loIdSeqElements]
     * @param java.util.Date [dateDay]
     * @param int [intNumSections]
     * @param strPeriodicidad
     * @param ResourceBundle [errorBundle]
     * @return ICenOpePaDiEnelResult.Spill
     * @exception InvalidResult [InvalidRequestXMLFormat]
     * @exception InvalidRequest [InvalidRequestXMLFormat]
     * @exception GcqsQuerySystemException [ErrorWhileExecutingMethod]
     * @exception SQLException [ErrorWhileOperatingDatabase]
     * @exception CenBusinessRuleException  [ErrorWhileExecutingMethod]
     */
    public ICenOpePaDiEnelResult.Spill getSpill(CenRqHeaderData stHeader,     
                                                long loIdSeqElements,
                                                java.util.Date dateDay,
                                                int intNumSections,
                                                String strPeriodicidad,
                                                ResourceBundle errorBundle)
                                                throws CenBusinessRuleException, 
                                                       GcqsQuerySystemException, 
                                                       SQLException {
        /**Variables Locales*/
        Object [][] objValues_QS       = null;
        Object [][] objValuesProcess_QS= null;
        
        ICenOpePaDiEnelResult.Spill rsSpill = null;
        
        // Both calendars belong to this call and are filled in place by calculateDates. Their date
        // and time fields replace the current time that getInstance put there.
        Calendar calFirstHourDay = Calendar.getInstance();
        Calendar calLastHourDay = Calendar.getInstance();
        
        // The steps must run in this order because each one consumes the previous output. A query
        // that returns no rows gives null, which passes through processValuesQS unchanged and
        // becomes an empty result.
        try{           
            
            /**Calculo de fechas*/
            calculateDates(dateDay,calFirstHourDay,calLastHourDay,strPeriodicidad);
            
            /**Obtener valores*/
            objValues_QS = obtainValuesQS(stHeader,loIdSeqElements,
                                          calFirstHourDay,calLastHourDay,strPeriodicidad);
            
            /**Procesar valores*/
            objValuesProcess_QS = processValuesQS(objValues_QS);
            
            /**Result*/
            rsSpill = getResultValues(objValuesProcess_QS,intNumSections);
                
        } catch (InvalidResult e) {
            String KEY     = _ERROR_XML; 
            // errorBundle is cast to CenOpeResourceBundle, so the caller must pass that type.
            // Request and result format errors format the message with 1, while query and database
            // errors use 0. Every case is rethrown with code -100 and its key, and the original
            // exception is passed along to the converter.
            String MESSAGE = String_helper.format(((CenOpeResourceBundle)errorBundle).getString(KEY),new Integer(1));               
            throw Exception_helper.convertToCenBusinessRuleException(e,-100,KEY, MESSAGE);
        } catch (InvalidRequest e) {
            String KEY     = _ERROR_XML; 
            String MESSAGE = String_helper.format(((CenOpeResourceBundle)errorBundle).getString(KEY),new Integer(1));               
            throw Exception_helper.convertToCenBusinessRuleException(e,-100,KEY, MESSAGE);
        } catch (GcqsQuerySystemException e) {
            String KEY     = _ERROR_QS; 
            String MESSAGE = String_helper.format(((CenOpeResourceBundle)errorBundle).getString(KEY),new Integer(0));               
            throw Exception_helper.convertToCenBusinessRuleException(e,-100,KEY, MESSAGE);
        } catch (java.sql.SQLException e) {
            String KEY     = _ERROR_SQL; 
            String MESSAGE = String_helper.format(((CenOpeResourceBundle)errorBundle).getString(KEY),new Integer(0));               
            throw Exception_helper.convertToCenBusinessRuleException(e,-100,KEY, MESSAGE);
        }catch (GcgcCorruptedRegisterException e) {
            String KEY     =_ERROR_QS; 
            String MESSAGE = String_helper.format(((CenOpeResourceBundle)errorBundle).getString(KEY),new Integer(0));               
            throw Exception_helper.convertToCenBusinessRuleException(e,-100,KEY, MESSAGE);
        }
            
        // Not null on a normal return, because getResultValues always builds a result object, even
        // when it has no entries.
        return rsSpill;
     
    }
    
    /**
     * Obtiene los valores de [ICenOpePaDiEnelResult.Spill.List]
     * desde objValues
     * @param objValues
     * @param intNumSections
     * @return ICenOpePaDiEnelResult.Spill
     * @exception InvalidResult
     */
    private ICenOpePaDiEnelResult.Spill getResultValues(Object[][] objValues,
                                                        int intNumSections)
                                                        throws InvalidResult, 
                                                               CenBusinessRuleException {
                
        // The result is created before the null check, so null input gives an empty result instead
        // of null.
        ICenOpePaDiEnelResult.Spill result =null;
        ICenOpePaDiEnelResult.Spill.List list =null;
        result = new ICenOpePaDiEnelResult.Spill();
        Object [] objRow = null;
        double doEnergy = 0;
        double doEnergyAcum = 0;
        String strNull = null;
    
        if(objValues != null){
            int INT_ROWS = objValues.length;
           
            for (int i=0;i < INT_ROWS;i++){
                
                list = new ICenOpePaDiEnelResult.Spill.List();
                objRow = new Object[_NUMBER_COLUMNS_QS];  
                objRow = objValues[i];
                
                // Ids are parsed from their string form, so the column can be any numeric type
                // whose text is an integer. A null plant id in column 2 becomes 0.
                list.setIdSecuencialUniNeg(new Long(""+objRow[0]));
                list.setDesUniNeg((String)objRow[1]);
                list.setIdSecuencialImpianto(objRow[2] == null ? 0 : new Long(""+objRow[2]));
                list.setDesImpianto((String)objRow[3]);
                list.setCode((String)objRow[4]);
                list.setCause((String)objRow[5]);
                list.setFunction((String)objRow[6]);
                // Columns 7 and 8 are cast to java.util.Date; a java.sql.Timestamp from the
                // database passes because it is a subclass.
                list.setDateHorIni((Date)objRow[7]);
                list.setDateHorFin((Date)objRow[8]);    
                
                /**CONVERSION ENERGIA*/   
                //ENERGIA
                if (objRow[9] == null){
                    doEnergy = 0;
                } else{
                    // The value is parsed from its string form, so any numeric column type works.
                    doEnergy = Double.parseDouble(String.valueOf(objRow[9]));
                }  
                // Column 10 holds the source unit for both energy columns. With intNumSections
                // equal to 1, energy goes to loIdUnitDestiny; with any other value, for example
                // 24, it goes to kWh whatever target unit the constructor got.
                if (intNumSections == 1){
                      //CONVERSION NO DIARIA
                      doEnergy = unitConv.convertValue(doEnergy,new Long(""+objRow[10]),this.loIdUnitDestiny);
                }else{
                      //CONVERSION DIARIA 
                      doEnergy= unitConv.convertValue(doEnergy,new Long(""+objRow[10]),CenOpeShared.getUnitKwh());
                }
                // A null source energy is still converted as 0, but the entry gets an empty
                // string, so a missing value stays distinct from a real zero.
                if (objRow[9] == null){
                    list.setEnergy("");
                }else{
                    list.setEnergy(String.valueOf(doEnergy));
                }
                //ENERGIA ACUM
                if (objRow[11] == null){
                    doEnergyAcum = 0;
                } else{
                    doEnergyAcum = Double.parseDouble(String.valueOf(objRow[11]));
                }
                if (intNumSections == 1){
                    //CONVERSION NO DIARIA
                    doEnergyAcum = unitConv.convertValue(doEnergyAcum,new Long(""+objRow[10]),this.loIdUnitDestiny);
                }else{
                    //CONVERSION DIARIA
                    doEnergyAcum = unitConv.convertValue(doEnergyAcum,new Long(""+objRow[10]),CenOpeShared.getUnitKwh());
                }
                // The accumulated energy follows the same rule: null in column 11 gives an empty
                // string, otherwise the converted number as text.
                if (objRow[11] == null){
                    list.setEnergyAcum("");
                }else{
                    list.setEnergyAcum(String.valueOf(doEnergyAcum));
                }
                /**FIN CONVERSION ENERGIA*/
                
                result.addList(list);
            }
        }
              
        return result;
    }
    
    /**
     * Realiza el correspondiente  procesamiento de los valores
     * @param objValues_QS
     * @return Object[][] [objData]
     */
    private Object [][] processValuesQS(Object[][] objValues_QS){
        
        // The new outer array holds the same row arrays as the input; no value is copied or
        // changed.
        Object [][] objData = null;
        Object [] objRow = null;
        
        if(objValues_QS != null){
            int INT_ROWS = objValues_QS.length;
            // Null input returns null, and getResultValues treats that as no rows.
            objData = new Object[INT_ROWS][_NUMBER_COLUMNS_QS]; 
            
            for (int i=0;i < INT_ROWS;i++){
                objRow = new Object[_NUMBER_COLUMNS_QS]; 
                objRow = objValues_QS[i];           
               
                //SET en TABLE
                objData[i]   = objRow;                                         
            }
        }
        return objData;
    }
    
    /**
     * Calcula las fechas, según el tipo 
     * de periodicidad
     * @param java.util.Date [dateDay]
     * @param Calendar [calFirstHourDay], [calLastHourDay]
     * @param String [strPeriodicidad]
     */
   private void calculateDates(java.util.Date dateDay,
                                Calendar calFirstHourDay,
                                Calendar calLastHourDay,
                                String strPeriodicidad)
                                throws CenBusinessRuleException {
                                
        // A separate calendar reads the fields of dateDay, so neither dateDay nor the output
        // calendars are used as scratch.
        Calendar calDay = Calendar.getInstance();
    
        // strPeriodicidad must be non-null. Only the daily periodicity value selects a single day;
        // any other value selects the whole month that contains dateDay.
        if (strPeriodicidad.equals(CenOpeShared.getPeriodicityDaily().toString())){
            calDay.setTime(dateDay);
            
            calFirstHourDay.set(calDay.get(calDay.YEAR),
                                calDay.get(calDay.MONTH),
                                calDay.get(calDay.DAY_OF_MONTH),
                                0,0,0);
                                   
            // The six-field set leaves milliseconds as they were from getInstance, so they are
            // cleared to make the start bound exactly 00:00:00.000.
            calFirstHourDay.set(calDay.MILLISECOND,0);
            
            calLastHourDay.set(calDay.get(calDay.YEAR),
                               calDay.get(calDay.MONTH),
                               calDay.get(calDay.DAY_OF_MONTH),
                               23,59,59);
                                   
            // The end bound is 23:59:59.000 of the same day.
            calLastHourDay.set(calDay.MILLISECOND,0);
            
        }else{
            calDay.setTime(dateDay);
                        
            calFirstHourDay.set(calDay.get(calDay.YEAR),
                                calDay.get(calDay.MONTH),
                                1,
                                0,0,0);
                                   
            calFirstHourDay.set(calDay.MILLISECOND,0);
            
            // getActualMaximum gives the length of that month in that year. A day in a 30-day
            // month yields day 1 00:00:00.000 through day 30 23:59:59.000, and February gets 28 or
            // 29 depending on the year.
            calLastHourDay.set(calDay.get(calDay.YEAR),
                               calDay.get(calDay.MONTH),
                               calDay.getActualMaximum(calDay.DAY_OF_MONTH),                    
                               23,59,59);
                                   
            calLastHourDay.set(calDay.MILLISECOND,0);
        }   
    }
   
   /**
    * Obtiene los valores de spill
    * @param CenRqHeaderData stHeader
    * @param long loIdSeqElements
    * @param Calendar [calFirstHourDay]
    * @param Calendar [calLastHourDay]
    * @param String [strPeriodicidad]
    * @return Object[][] [objValues]
    * @exception GcqsQuerySystemException
    * @exception SQLException
    * @exception CorruptedRegisterException
    * @exception InvalidRequest
    */
   private Object[][] obtainValuesQS(CenRqHeaderData stHeader,
                                     long loIdSeqElements,
                                     Calendar calFirstHourDay,
                                     Calendar calLastHourDay,
                                     String strPeriodicidad)
                                     throws SQLException,
                                            CenBusinessRuleException,
                                            GcqsQuerySystemException,
                                            GcgcCorruptedRegisterException,
                                            InvalidRequest{                                      
        
        Object [][] objArg = null;  
        Object [][] objValues = null;
        Object [] objRow = null;
        List listData = null;
        List listValues = null;
        Vector listAux = new Vector();
        CenOpePadiEnelHelper helper = new CenOpePadiEnelHelper();
        boolean lb_isInTree = false;
     
        // Se construye el vector de argumentos para el query system
        objArg = new Object[_NUMBER_QUERIES][_NUMBER_ARGUMENTS];
        
        // Periodicity is passed as given, so the query receives the same value that chose the date
        // range.
        objArg[0][0] = strPeriodicidad;
        objArg[0][1] = new Long(loIdSeqElements);
        objArg[0][2] = CenOpeShared.getLevelNodes();
        // Both bounds are sent as SQL timestamps built from the calendars' epoch milliseconds.
        objArg[0][3] = new Timestamp(calFirstHourDay.getTime().getTime());
        objArg[0][4] = new Timestamp(calLastHourDay.getTime().getTime());
                                                                                             
        // Se invoca al query system
        listData = CenOpeQueryHelper.callQuerySystem(objArg,_STR_METHOD_NAME,stHeader, stHeader.getConn());
            
        if (listData != null && !listData.isEmpty()){
                  // The result is a Vector with one list per query. Index 0 holds this query's
                  // rows, and each row is an Object array.
                  listValues = (List)((Vector)listData).elementAt(0);
                  
                  if (listValues != null && !listValues.isEmpty()){
                        int INT_ROWS = listValues.size();
                        
                        /** Se coloca la información desde objVector a obJData*/
                        for(int i=INT_ROWS-1;i>=0;i--){
                              
                                objRow = new Object[_NUMBER_COLUMNS_DATA]; 
                                objRow = (java.lang.Object[])((Vector)listValues).elementAt(i);
                
                                           //SET en Vector      
                                            if (objRow[2]!=null && this._ID_ARBOL_VIRTUAL > 0){
                                                lb_isInTree = helper.isInTree(Long.parseLong(objRow[2].toString()),this._ID_ARBOL_VIRTUAL,stHeader.getConn());
                                                if(lb_isInTree){
                                                    listAux.add(objRow);
                                                }
                                            }else{
                                                listAux.add(objRow);
                                            }
                            
                        }
                        
                        // If no row survives, the method returns null rather than an empty array.
                        if (!listAux.isEmpty()){
                            objValues = new Object[listAux.size()][_NUMBER_COLUMNS_QS];
                            for (int j=0;j<listAux.size();j++){
                                //SET en TABLE
                               objValues[j] = (java.lang.Object[])listAux.elementAt(j);                                         
                            }
                        }
                  
                  }
            }
                
        return objValues;
    }
   
    /**
     * Public virtual tree id; the default 0 means obtainValuesQS filters nothing.
     */
    public Long _ID_ARBOL_VIRTUAL = new Long(0);
   
}
