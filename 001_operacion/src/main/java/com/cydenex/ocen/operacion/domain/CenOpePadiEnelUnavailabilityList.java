/*
 * Builds the list of unavailabilities and restrictions for an element over either a single day or
 * a whole calendar month. getUnavailabilityList first fills two caller-created calendars with the
 * period bounds. It then runs one query-system method with seven arguments, and when a virtual
 * tree is set it keeps only rows whose element is in that tree. processValuesQS then patches rows
 * in place: it blanks missing descriptions and shifts columns when there is no business unit.
 * getResultValues copies the fifteen columns into result entries, and checked failures are
 * rethrown as CenBusinessRuleException with a message from the error bundle.
 */
package com.cydenex.ocen.operacion.domain;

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

public class CenOpePadiEnelUnavailabilityList {    
    
    /** Constants **/
    private static final String _ERROR_XML        = "InvalidRequestXMLFormat";
    private static final String _ERROR_QS         = "ErrorWhileExecutingMethod";
    private static final String _ERROR_SQL        = "ErrorWhileOperatingDatabase";  
    /**
     * Name of the query-system method that obtainValuesQS runs; its seven parameters must match
     * the argument order built there.
     */
    private static final String _STR_METHOD_NAME  = "CENOPE_MET_PADI_ENEL_UNAVA_LIST";  
    private static final int    _NUMBER_COLUMNS_QS     = 15;    
    private static final int    _NUMBER_COLUMNS_DATA   = 15;
    /**
     * Seven arguments in one query: area element type code, periodicity, element id, node level,
     * group net code, start bound, end bound.
     */
    private static final int    _NUMBER_ARGUMENTS      = 7;
    private static final int    _NUMBER_QUERIES        = 1;
    
       
    
    /** Constructor **/
    public CenOpePadiEnelUnavailabilityList(){}
    
    /** Constructor **/
    public CenOpePadiEnelUnavailabilityList(Long lIdArbol){
        // Must be non-null, since obtainValuesQS unboxes it for the comparison with 0. A positive
        // value turns on the tree filter; the no-argument constructor leaves it at 0.
        this._ID_ARBOL_VIRTUAL = lIdArbol;
    }
    
    
     /**
     * Metodo para obtener la lista de indisponibilidades
     * @param CenRqHeaderData stHeader
     * @param long loIdSeqElements
     * @param java.util.Date [dateDay]
     * @param ResourceBundle [errorBundle]
     * @param String [strPeriodicidad]
     * @return ICenOpePaDiEnelResult.UnavailabilityList
     * @exception InvalidResult [InvalidRequestXMLFormat]
     * @exception InvalidRequest [InvalidRequestXMLFormat]
     * @exception GcqsQuerySystemException [ErrorWhileExecutingMethod]
     * @exception SQLException [ErrorWhileOperatingDatabase]
     * @exception CenBusinessRuleException  [ErrorWhileExecutingMethod]
     */
    public ICenOpePaDiEnelResult.UnavailabilityList getUnavailabilityList(CenRqHeaderData stHeader,
                                                                          long loIdSeqElements,
                                                                          java.util.Date dateDay,
                                                                          ResourceBundle errorBundle,
                                                                          String strPeriodicidad)
                                                                          throws CenBusinessRuleException, 
                                                                                 GcqsQuerySystemException, 
                                                                                 SQLException {
        /**Variables Locales*/
        Object [][] objValues_QS       = null;
        Object [][] objValuesProcess_QS= null;
        
        ICenOpePaDiEnelResult.UnavailabilityList rsUnava = null;
        
        // Both calendars belong to this call and are filled in place by calculateDates before they
        // are turned into query timestamps.
        Calendar calFirstHourDay = Calendar.getInstance();
        Calendar calLastHourDay = Calendar.getInstance();
                                        
        // Each step consumes the previous output. When no rows come back, null passes through
        // processValuesQS and gives an empty list.
        try{           
            
            /**Calculo de fechas*/
            calculateDates(dateDay,calFirstHourDay,calLastHourDay,strPeriodicidad);
            
            /**Obtener valores*/
            objValues_QS = obtainValuesQS(stHeader,loIdSeqElements,calFirstHourDay,calLastHourDay,strPeriodicidad);
            
            /**Procesar valores*/
            objValuesProcess_QS = processValuesQS(objValues_QS);
            
            /**Result*/
            rsUnava = getResultValues(objValuesProcess_QS);
                
        } catch (InvalidResult e) {
            String KEY     = _ERROR_XML; 
            // errorBundle must be a CenOpeResourceBundle because of this cast. Format errors pass
            // 1 to the message and query or database errors pass 0. All are rethrown with code
            // -100, the key and the original exception.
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
        } catch (GcgcCorruptedRegisterException e) {
            // A corrupted register is reported under the same key as a query-system failure.
            String KEY     =_ERROR_QS; 
            String MESSAGE = String_helper.format(((CenOpeResourceBundle)errorBundle).getString(KEY),new Integer(0));               
            throw Exception_helper.convertToCenBusinessRuleException(e,-100,KEY, MESSAGE);
        }
            
        // Not null on a normal return, because getResultValues always creates the result object.
        return rsUnava;
     
    }
    
    /**
     * Obtiene los valores de [ICenOpePaDiEnelResult.UnavailabilityList.List] desde objValues
     * @param Object[][] [objValues]
     * @return ICenOpePaDiEnelResult.UnavailabilityList
     * @exception InvalidResult
     */
    private ICenOpePaDiEnelResult.UnavailabilityList getResultValues(Object[][] objValues)
                                                                     throws InvalidResult{
                            
        ICenOpePaDiEnelResult.UnavailabilityList result =null;
        ICenOpePaDiEnelResult.UnavailabilityList.List list =null;
        // The result is created before the null check, so null input gives an empty list.
        result = new ICenOpePaDiEnelResult.UnavailabilityList();
        Object [] objRow = null;
    
        if(objValues != null){
            int INT_ROWS = objValues.length;
           
            for (int i=0;i < INT_ROWS;i++){
                
                list = new ICenOpePaDiEnelResult.UnavailabilityList.List();
                objRow = new Object[_NUMBER_COLUMNS_QS];  
                objRow = objValues[i];
                
                // Ids in columns 0, 2, 4 and 6 are parsed from their string form, so each one must
                // hold integer text. After processValuesQS, column 0 also holds a value when the
                // business unit was missing, because the shift moves column 2 into it.
                list.setIdSecuencialUniNeg(new Long(""+objRow[0]));
                list.setDesUniNeg((String)objRow[1]);
                list.setIdSecuencialImpianto(new Long(""+objRow[2]));
                list.setDesImpianto((String)objRow[3]);
                list.setIdSecuencialModulo(new Long(""+objRow[4]));
                list.setDesModulo((String)objRow[5]);               
                list.setIdSecuencialElementos(new Long(""+objRow[6]));
                list.setDesElemento((String)objRow[7]);
                list.setCode((String)objRow[8]);
                list.setFunction((String)objRow[9]);
                list.setClassification((String)objRow[10]);
                list.setDescription((String)objRow[11]);
                // Columns 12 and 13 are cast to java.util.Date; SQL timestamps pass because they
                // are a subclass.
                list.setDateHorIni((Date)objRow[12]);
                list.setDateHorFin((Date)objRow[13]);               
                // Column 14 is the last of the fifteen columns the row must have.
                list.setState((String)objRow[14]);
              
                result.addList(list);
            }
        }
              
        return result;
    }
    
    /**
     * Realiza el correspondiente  procesamiento de los valores
     * @param objValues_QS
     * @return Object[][] objData
     */
    private Object [][] processValuesQS(Object[][] objValues_QS){
        
        Object [][] objData = null;
        Object [] objRow = null;
        
        if(objValues_QS != null){
            int INT_ROWS = objValues_QS.length;
            // The new outer array holds the same row arrays as the query result, so the changes
            // below modify those rows in place.
            objData = new Object[INT_ROWS][_NUMBER_COLUMNS_QS]; 
            
            for (int i=0;i < INT_ROWS;i++){
                objRow = new Object[_NUMBER_COLUMNS_QS]; 
                objRow = objValues_QS[i];  
                
                //Descripcion vacia si no viene informada
                if((String)objRow[11] == null){
                    objRow[11] = "";
                }
                //Sin unidad de negocio se desplazan las columnas
                if((String)objRow[0]== null){
                    /**control area*/
                   objRow[0] = objRow[2];
                   objRow[1] = objRow[3];
                   objRow[2] = objRow[4];
                   objRow[3] = objRow[5];
                   objRow[4] = objRow[6];
                   objRow[5] = objRow[7];
                   
                   //SET en TABLE
                   objData[i]   = objRow;                                         
                }else{
                    //SET en TABLE
                   objData[i]   = objRow;    
                }                         
            }
        }
        // Null input returns null, which getResultValues treats as no rows.
        return objData;
    }
    
    /**
     * Calcula las fechas, según el tipo de periodicidad
     * @param java.util.Date [dateDay]
     * @param Calendar [calFirstHourDay], [calLastHourDay]
     * @param String [strPeriodicidad]
     */
   private void calculateDates(java.util.Date dateDay,
                               Calendar calFirstHourDay,
                               Calendar calLastHourDay,
                               String strPeriodicidad) 
                               throws CenBusinessRuleException {
     
                                
        Calendar calDay = Calendar.getInstance();
    
        // strPeriodicidad must be non-null. Only the daily value gives a single day; any other
        // value gives the month that contains dateDay.
        if (strPeriodicidad.equals(CenOpeShared.getPeriodicityDaily().toString())){
            calDay.setTime(dateDay);
            
            calFirstHourDay.set(calDay.get(calDay.YEAR),
                                calDay.get(calDay.MONTH),
                                calDay.get(calDay.DAY_OF_MONTH),
                                0,0,0);
                                   
            // Milliseconds are cleared because the six-field set leaves them at their getInstance
            // value, which would shift the bound.
            calFirstHourDay.set(calDay.MILLISECOND,0);
            
            calLastHourDay.set(calDay.get(calDay.YEAR),
                               calDay.get(calDay.MONTH),
                               calDay.get(calDay.DAY_OF_MONTH),
                               23,59,59);
                                   
            // The daily range ends at 23:59:59.000 of the same day.
            calLastHourDay.set(calDay.MILLISECOND,0);
                                 
        }else{
            calDay.setTime(dateDay);
                        
            calFirstHourDay.set(calDay.get(calDay.YEAR),
                                calDay.get(calDay.MONTH),
                                1,
                                0,0,0);
                                   
            calFirstHourDay.set(calDay.MILLISECOND,0);
            
            // The last day comes from getActualMaximum, so a 31-day month runs from day 1
            // 00:00:00.000 to day 31 23:59:59.000.
            calLastHourDay.set(calDay.get(calDay.YEAR),
                               calDay.get(calDay.MONTH),
                               calDay.getActualMaximum(calDay.DAY_OF_MONTH),                    
                               23,59,59);
                                   
            calLastHourDay.set(calDay.MILLISECOND,0);
        }   
    }
   
   /**
    * Obtiene la información de la lista de indisponibilidades y restricciones de instalaciones de generación
    * @param CenRqHeaderData stHeader
    * @param long loIdSeqElements
    * @param Calendar [calFirstHourDay]
    * @param Calendar [calLastHourDay]
    * @param String [strPeriodicidad]
    * @return Object[][]
    * @exception SQLException
    * @exception CenBusinessRuleException
    * @exception GcqsQuerySystemException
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
                                          InvalidRequest {
        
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
        
        // The argument order must match the query method's parameters. Three of the values are
        // codes supplied by CenOpeShared rather than by the caller.
        objArg[0][0] = CenOpeShared.getCodTipoElementoArea();
        objArg[0][1] = strPeriodicidad;
        objArg[0][2] = new Long(loIdSeqElements);  
        objArg[0][3] = CenOpeShared.getLevelNodes();
        objArg[0][4] = CenOpeShared.getCodGroupNet();
        // The bounds are sent as SQL timestamps built from the calendars' epoch milliseconds.
        objArg[0][5] = new Timestamp(calFirstHourDay.getTime().getTime());
        objArg[0][6] = new Timestamp(calLastHourDay.getTime().getTime());            
                          
        // Se invoca al query system
        listData = CenOpeQueryHelper.callQuerySystem(objArg,_STR_METHOD_NAME,stHeader, stHeader.getConn());
            
        if (listData != null && !listData.isEmpty()){
            // Index 0 holds the rows of the single query, each one an Object array.
            listValues = (List)((Vector)listData).elementAt(0);
                  
            if (listValues != null && !listValues.isEmpty()){
                  int INT_ROWS = listValues.size();
                        
                        //Se coloca la información desde objVector a obJData
                        for(int i=INT_ROWS-1;i>=0;i--){
                              
                                objRow = new Object[_NUMBER_COLUMNS_DATA]; 
                                objRow = (java.lang.Object[])((Vector)listValues).elementAt(i);
                
                                            //SET en Vector
                                            if (objRow[6].toString()!= null && this._ID_ARBOL_VIRTUAL > 0){
                                                lb_isInTree = helper.isInTree(Long.parseLong(objRow[6].toString()),this._ID_ARBOL_VIRTUAL,stHeader.getConn());
                                                if(lb_isInTree){
                                                    listAux.add(objRow);
                                                }
                                            }else{
                                                listAux.add(objRow);
                                            }
                            
                        }
                        
                        // If no row survives, the method returns null instead of an empty array.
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
    * Public virtual tree id; the default 0 disables the tree filter in obtainValuesQS.
    */
   public Long _ID_ARBOL_VIRTUAL = new Long(0);
}
