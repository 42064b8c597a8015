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
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Descripción: Metodo para listar los eventos para la
 * el reporte de la ejecución del método "CENOPE_MET_PADI_ENEL_EVENTY_LIST".
 */
public class CenOpePadiEnelEventyList{

	///////////////////////// Declaration of the constants required ////////////////////////////
    /** Fixed part of the key to fetch resource from resource bundle corresponding to 
	    Cod-XML error */
    private static final String _ERROR_XML = "InvalidRequestXMLFormat";
    /** Fixed part of the key to fetch resource from resource bundle corresponding to 
	    Cod-QuerySystem error */
    private static final String _ERROR_QS = "ErrorWhileExecutingMethod";
    /** Fixed part of the key to fetch resource from resource bundle corresponding to 
	    Cod-SQL error */
    private static final String _ERROR_SQL = "ErrorWhileOperatingDatabase";
    /** Constant name method */
	private static final String _STR_METHOD_NAME = "CENOPE_MET_PADI_ENEL_EVENTY_LIST";
	/** Constant for number of the column in a row */
	private static final int _NUMBER_COLUMNS_QS = 14;
	/** Constant for number of the column in a row */
	private static final int _NUMBER_COLUMNS_DATA = 12;
    /** Constant for number of arguments */
    private static final int _NUMBER_ARGUMENTS = 9;
	/** Constant for number of queries */
	private static final int _NUMBER_QUERIES = 1;
    
	/** Constant for positions in result set - Unidad de Negocio ID. */
    private static final int _POS_RS_COD_AREA = 0;
    /** Constant for positions in result set - Unidad de Negocio. */
    private static final int _POS_RS_DES_AREA = 1;
    /** Constant for positions in result set - Central Id. */
    private static final int _POS_RS_COD_CENTRAL = 2;
	/** Constant for positions in result set - Central Desc. */
	private static final int _POS_RS_DES_CENTRAL = 3;
	/** Constant for positions in result set - Modulo Id. */
	private static final int _POS_RS_COD_MODULO = 4;
	/** Constant for positions in result set - Modulo Desc. */
	private static final int _POS_RS_DES_MODULO = 5;
	/** Constant for positions in result set - Gruppo Id. */
	private static final int _POS_RS_COD_GRUPO = 6;
	/** Constant for positions in result set - Gruppo Desc. */
	private static final int _POS_RS_DES_GRUPO = 7;
	/** Constant for positions in result set - FECHA */
	private static final int _POS_RS_DATE = 8;
	/** Constant for positions in result set - Tipo de Evento */
	private static final int _POS_RS_TYPE = 9;
	/** Constant for positions in result set - Hora Inicial */
	private static final int _POS_RS_HORA_INI = 10;
	/** Constant for positions in result set - Hora Final */
	private static final int _POS_RS_HORA_FIN = 11;
	/** Constant for positions in result set - Causal de parada */
	private static final int _POS_RS_CAUSA = 12;
	/** Constant for positions in result set - Plan */
	private static final int _POS_RS_PLAN = 13;
	
	/** Constant for positions in the prepared statement - Tipo de area */
	private static final int _POS_RQ_TYPE_AREA			= 0;
	/** Constant for positions in the prepared statement - Tipo de Central */
	private static final int _POS_RQ_TYPE_CENTRAL		= 1;
	/** Constant for position in the prepared statement - id_elemento  */
	private static final int _POS_RQ_ID_ELEMENTO 			= 8;
	/** Constant for positions in the prepared statement - ora fuori parallelo */
	private static final int _POS_RQ_FUORI_PARALLELO 	= 2;
	/** Constant for positions in the prepared statement - ora rientro */
	private static final int _POS_RQ_FUORI_RIENTRO		= 3;
	/** Constant for positions in the prepared statement - ora causa fp */
	private static final int _POS_RQ_CAUSA_FP 			= 4;
	/** Constant for positions in the prepared statement - ora pianificaz */
	private static final int _POS_RQ_PIANIFICAZ			= 5;
	/** Constant for positions in the prepared statement - fecha inicio */
	private static final int _POS_RQ_FECH			= 6;	
	/** Constant for positions in the prepared statement - numero de niveles */
	private static final int _POS_NUM_NIVELES			= 1;
	/** Constant for positions in the prepared statement - periodicidad */
	private static final int _POS_P_PERIOD				= 0;
	/** Constant for positions in the prepared statement - fecha fin */
	private static final int _POS_RQ_FECH_FIN			= 7;
	
	
	/** Mills Hours*/ 
	private static final int _MILS_HOURS				= 3600000;
	/** Mills Minutes */ 
	private static final int _MILS_MINUTES				= 60000;
	
	///////////////////// Main method /////////////////////////////////
	
	/** Constructor  */
	public CenOpePadiEnelEventyList(){
		super();
	}
	
	/** Constructor */ 
	public CenOpePadiEnelEventyList(Long lIdArbol){
		super();
		// A positive id enables the tree filter in obtainValuesQS; 0 disables it.
		_ID_ARBOL_VIRTUAL = lIdArbol;
	}
	
	/**
	 * Description: Method for returning the list of events of an element for the given period.
	 * @param stHeader Represents the header of the request
	 * @param loIdSeqElements id elements of data
	 * @param dateDay reference date of the period
	 * @param strPeriodicidad periodicity (daily or monthly)
	 * @param errorBundle bundle with the error messages
	 * @return rsEventy Eventy instance.
	 * @throws CenBusinessRuleException If can not convert request to result
	 */
	public ICenOpePaDiEnelResult.Eventy getEventyList
		    (CenRqHeaderData stHeader, long loIdSeqElements, Date dateDay, String strPeriodicidad, ResourceBundle errorBundle) 
			throws CenBusinessRuleException, GcqsQuerySystemException, SQLException
	{
		// object that contains values obtained from query system
		Object[][] objValues_QS = ( Object[][] ) ( null );
		Object[][] objValuesProcess_QS = ( Object[][] ) ( null );
		// result to return
		ICenOpePaDiEnelResult.Eventy rsEventy = null;
		// dates for the hours les elementos
		Calendar calFirstHourDay = Calendar.getInstance();;
		Calendar calLastHourDay = Calendar.getInstance();

		// Every checked failure is rethrown as CenBusinessRuleException with code -100 and a
		// bundle key. XML errors format their message with 1, query and database errors with 0.
		try
		{
			// calculate dates
			calculateDates( dateDay, calFirstHourDay, calLastHourDay, strPeriodicidad );
			// First: obtain values QS
			objValues_QS = obtainValuesQS( stHeader, loIdSeqElements, calFirstHourDay, calLastHourDay,
				strPeriodicidad);
			// Second: process values in QS
			objValuesProcess_QS = processValuesQS( objValues_QS );

			// second - get result values
			rsEventy = getResultValues( objValuesProcess_QS );
			return rsEventy;
		}
		catch( InvalidResult e )
		{
			// errorBundle must be a CenOpeResourceBundle, or the cast throws before the business
			// exception is built.
			String KEY = _ERROR_XML;
			String MESSAGE = String_helper.format( ( ( CenOpeResourceBundle ) errorBundle ).getString( _ERROR_XML ),
												   new Integer( 1 ));
			throw Exception_helper.convertToCenBusinessRuleException( e, -100, KEY, MESSAGE );
		}
		// Error converting XML to Request object
		catch( InvalidRequest e )
		{
			String KEY = _ERROR_XML;
			String MESSAGE = String_helper.format( ( ( CenOpeResourceBundle ) errorBundle ).getString( _ERROR_XML ),
												   new Integer( 1 ));
			throw Exception_helper.convertToCenBusinessRuleException( e, -100, KEY, MESSAGE );
		}
		catch( GcqsQuerySystemException e )
		{
			String KEY = _ERROR_QS;
			String MESSAGE = String_helper.format( ( ( CenOpeResourceBundle ) errorBundle ).getString( _ERROR_QS ),
												   new Integer( 0 ) );
			throw Exception_helper.convertToCenBusinessRuleException( e, -100, KEY, MESSAGE );
		}
		catch( SQLException e )
		{
			String KEY = _ERROR_SQL;
			String MESSAGE = String_helper.format( ( ( CenOpeResourceBundle ) errorBundle ).getString( _ERROR_SQL ),
												   new Integer( 0 ) );
			throw Exception_helper.convertToCenBusinessRuleException( e, -100, KEY, MESSAGE );
		}
		catch( GcgcCorruptedRegisterException e )
		{
			String KEY = _ERROR_QS;
			String MESSAGE = String_helper.format( ( ( CenOpeResourceBundle ) errorBundle ).getString( _ERROR_QS ),
												   new Integer( 0 ) );
			throw Exception_helper.convertToCenBusinessRuleException( e, -100, KEY, MESSAGE );
		}
	}
	
/**
	 * Description: Builds the result with the processed values of the query system.
	 * @param objValues processed values
	 * @return result Eventy instance
	 */
	private ICenOpePaDiEnelResult.Eventy getResultValues(Object[][] objValues) 
		throws InvalidResult
	{
		// Represents the instance to return
		ICenOpePaDiEnelResult.Eventy result = null;
		// Instance to the list result
		ICenOpePaDiEnelResult.Eventy.List list = null;
		// instance of result
        result = new ICenOpePaDiEnelResult.Eventy();
        Object[] objRow = null;
        String dateString = null;
		ParsePosition pos = null;
		Log logInstance = Log.getInstance();
		
		// A null input gives an Eventy with no list entries rather than null.
		if(objValues != null){
			int INT_ROWS = objValues.length;
		
		for(int i=0;i< INT_ROWS;i++){
			// Create a new instance of list
			list = new  ICenOpePaDiEnelResult.Eventy.List();
			// Create result
			objRow = new Object[_NUMBER_COLUMNS_DATA];
			// The row is used as it is, not copied. Id columns are turned into text and parsed, so
			// a null id becomes "null" and fails to parse.
			objRow = objValues[i];
			// Unidad de Negocio ID
			list.setIdSecuencialUniNeg(new Long(objRow[_POS_RS_COD_AREA]+""));
			// Unidad de Negocio DESC 
			list.setDesUniNeg((String)objRow[_POS_RS_DES_AREA]);
			// Central ID
			list.setIdSecuencialImpianto(new Long(objRow[_POS_RS_COD_CENTRAL]+""));
			// Central DESC
			list.setDesImpianto((String)objRow[_POS_RS_DES_CENTRAL]);
			// Modulo ID
			list.setIdSecuencialModulo(new Long(objRow[_POS_RS_COD_MODULO]+""));
			// Modulo DESC
			list.setDesModulo((String)objRow[_POS_RS_DES_MODULO]);
			// Gruppo ID
			list.setIdSecuencialElementos(new Long( objRow[_POS_RS_COD_GRUPO]+""));
			// Gruppo DESC
			list.setDesElemento((String) objRow[_POS_RS_DES_GRUPO]);
			// FECHA
			SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd H:mm:ss");
			pos = new ParsePosition(0);
			logInstance.info("FECHA DATA "+objRow[_POS_RS_DATE]);
			// Formatting and then reparsing with a seconds pattern drops the milliseconds and
			// reads the value in the default time zone. The column must hold a Date, which
			// SimpleDateFormat can format.
			dateString = formatter.format( objRow[_POS_RS_DATE]);
			Date ldate = formatter.parse( dateString, pos ); 
			logInstance.info("FECHA DATA "+ldate);
			list.setData(ldate);
			// Type of event		
			list.setType( (String) objRow[_POS_RS_TYPE] );
				
			Date ldateIni = null;
			Date ldateFin = null;
			
			if(objRow[_POS_RS_HORA_INI]!=null){
				logInstance.info("FECHA INICIO "+objRow[_POS_RS_HORA_INI]);
				pos = new ParsePosition(0);
				dateString = formatter.format( objRow[_POS_RS_HORA_INI]);
				ldateIni = formatter.parse( dateString, pos ); 
				logInstance.info("FECHA INICIO "+ldateIni);
				list.setDateHorIni( ldateIni );
			}else
				list.setDateHorIni( ldateIni );
			
			if(objRow[_POS_RS_HORA_FIN]!=null){
				pos = new ParsePosition(0);
				dateString = formatter.format( objRow[_POS_RS_HORA_FIN]);
				ldateFin = formatter.parse( dateString, pos ); 
				list.setDateHorFin( ldateFin );
			}else
				list.setDateHorFin( ldateFin );
			
			// A duration needs both hours; with either one missing the duration is an empty
			// string.
			if(objRow[_POS_RS_HORA_INI]!=null && objRow[_POS_RS_HORA_FIN]!=null)
				list.setDurata(calculateHours(ldateIni, ldateFin));
			else
				list.setDurata(new String());	
			
			// Causa
			if(objRow[_POS_RS_CAUSA]!=null)
				list.setCause( (String) objRow[_POS_RS_CAUSA]);
			else
				list.setCause(new String());
				
			// plan
			if(objRow[_POS_RS_PLAN]!=null)
				list.setPlan(new Integer(objRow[_POS_RS_PLAN]+""));  
			else
				list.setPlan(0);
			
			// insert in result
			result.addList(list);
		}	
		}	
        return result;
		}
	
	/**
	 * Description: Process the values obtained in query system. Replaces the null descriptions, types
	 * and causes with empty strings.
	 * @param objValues_QS objValues
	 * @return objData Object Data
	 */
	private Object[][] processValuesQS( Object[][] objValues_QS )
	{
		// Represents data to fill
		Object[][] objData = ( Object[][] ) ( null );
		// represents a row of the query system
		Object[] objRow = null;

		// A null input gives a null output, which getResultValues turns into an empty result.
		if( objValues_QS != null )
		{
			int INT_ROWS = objValues_QS.length;
			// Allocate memory for result
			objData = new Object[ INT_ROWS ][ _NUMBER_COLUMNS_DATA ];
			
			for( int i = 0; i < INT_ROWS; i++ )
			{
				// Allocate memory for details information
				objRow = new Object[_NUMBER_COLUMNS_QS];
				// The incoming row replaces the freshly allocated array, so nulls are replaced in
				// place in the caller's rows, and every row keeps all 14 query columns even though
				// objData is allocated 12 wide.
				objRow = objValues_QS[i] ;
				// Only the group description, the type and the cause are defaulted. Other
				// descriptions stay null, and getResultValues passes them through as null.
				if((String)objRow[_POS_RS_DES_GRUPO]==null)
					objRow[_POS_RS_DES_GRUPO] = "";
				
				if((String)objRow[_POS_RS_TYPE]==null)
					objRow[_POS_RS_TYPE] = "";
				
				if((String)objRow[_POS_RS_CAUSA]==null)
					objRow[_POS_RS_CAUSA] = "";
				
				objData[i] = objRow;
			}
		}
		
		return objData;
	}
	
	/**
	 * Description: Calculate the dateIni and dateFin.
	 * @param dateDay dateDay
	 * @param calFirstHourDay dateIni
	 * @param calLastHourDay dateFin
	 * @param strPeriodicidad periodicity
	 * @throws CenBusinessRuleException
	 */
	private void calculateDates( Date dateDay, Calendar calFirstHourDay, Calendar calLastHourDay,
								 String strPeriodicidad )
		throws CenBusinessRuleException
	{
		// Any periodicity other than the daily value is treated as monthly. A null periodicity
		// throws on equals.
		Calendar calDay = Calendar.getInstance();
		// Daily
		if( strPeriodicidad.equals( CenOpeShared.getPeriodicityDaily().toString() ) )
		{
			/*
			 * The first and last hour of the day are set to 00:00:00 and 23:59:59 of the date
			 * received.
			 */
			calDay.setTime( dateDay );
			calFirstHourDay.set( calDay.get( Calendar.YEAR ), calDay.get( Calendar.MONTH ),
								 calDay.get( Calendar.DAY_OF_MONTH ), 0, 0, 0 );
			// set(year, month, day, h, m, s) leaves the milliseconds of getInstance() untouched,
			// so they are cleared here to make the bound exactly 00:00:00.000.
			calFirstHourDay.set( Calendar.MILLISECOND, 0 );
			calLastHourDay.set( calDay.get( Calendar.YEAR ), calDay.get( Calendar.MONTH ),
								calDay.get( Calendar.DAY_OF_MONTH ), 23, 59, 59 );
			// The end bound is 23:59:59.000, so an event later in that last second falls outside
			// the range when the query compares inclusively.
			calLastHourDay.set( Calendar.MILLISECOND, 0 );
		}
		else // Monthly
		{
			/*
			 * The first day of the month is set to day 1 of the month of the date received.
			 */
			calDay.setTime( dateDay );
			// For a date in April the range is day 1 at 00:00:00.000 to day 30 at 23:59:59.000;
			// getActualMaximum gives 29 for February of a leap year.
			calFirstHourDay.set( calDay.get( Calendar.YEAR ), calDay.get( Calendar.MONTH ), 1, 0, 0, 0 );
			calFirstHourDay.set( Calendar.MILLISECOND, 0 );
			
			/*
			 * The last day of the month is calculated with a method of the system.
			 */
			calLastHourDay.set( calDay.get( Calendar.YEAR ), calDay.get( Calendar.MONTH ),
								calDay.getActualMaximum( Calendar.DAY_OF_MONTH ), 23, 59, 59 );
			calLastHourDay.set( Calendar.MILLISECOND, 0 );
		}
	}
	
	// Duration between both dates in "HH:mm" format
	private String calculateHours(Date dateIni, Date dateFin){
		StringBuffer sResult  = new StringBuffer("");
		long lMiliSeg = 0;
		long lHours = 0;
		long lMinutes= 0;
		if(dateIni != null && dateFin != null){
			// For a span of 2 h 5 min 40 s, 7,540,000 ms gives 2 hours and 5 minutes, so "02:05";
			// seconds are dropped. Hours are padded to two digits only, so 100 hours or more
			// prints three digits.
			lMiliSeg = dateFin.getTime()-dateIni.getTime();
			lHours = lMiliSeg/_MILS_HOURS;
			lMinutes = (lMiliSeg % _MILS_HOURS)/_MILS_MINUTES;
			if(lHours < 10)
				sResult.append("0"+lHours);
			else
				sResult.append(lHours);
			sResult.append(":");
			if(lMinutes < 10)
				sResult.append("0"+lMinutes);
			else
				sResult.append(lMinutes);
		}
		return sResult.toString();
	}
	/** 
	 * Description: Execute the QS 'CENOPE_MET_PADI_ENEL_EVENTY_LIST'
	 * @param stHeader Current header
	 * @param loIdSeqElements Id. of the element
	 * @param calFirstHourDay start date
	 * @param calLastHourDay end date
	 * @param strPeriodicidad periodicity
	 * @throws SQLException
	 * @throws CenBusinessRuleException
	 * @throws GcqsQuerySystemException
	 * @throws GcgcCorruptedRegisterException
	 * @throws InvalidRequest
	 * @return Object*/
	private Object[][] obtainValuesQS( CenRqHeaderData stHeader, long loIdSeqElements,  
	     Calendar calFirstHourDay, Calendar calLastHourDay, String strPeriodicidad)
		throws SQLException, CenBusinessRuleException, GcqsQuerySystemException,
			   GcgcCorruptedRegisterException, InvalidRequest
	{
		// represents the result set obtained from the QS and to be returned
		Object[][] objArg = (Object[][]) null;
		// objArg is a single row; its row count reuses _POS_NUM_NIVELES, which is 1. Its nine
		// slots, 0 to 8, are each filled once below, and the query reads them by these positions.
		Object[][] objValues = (Object[][]) null;
		// represents the row in the result set
		Object[] objRow = null;
		// represents the list obtained in the result set
		List listData = null;
		List listValues = null;
		// list for the values in the date
		Vector listAux = new Vector();
		boolean lb_isInTree = false;
		// Instance of DAO
		CenOpePadiEnelHelper oper = new CenOpePadiEnelHelper();
		// allocates memory for the argument
		objArg = new Object[_POS_NUM_NIVELES][ _NUMBER_ARGUMENTS ];
		// Periodicidad
		objArg[0][_POS_P_PERIOD]				= strPeriodicidad;
		// fecha final
		objArg[0][_POS_RQ_FECH_FIN] 		= new Timestamp(calLastHourDay.getTime().getTime());
		// Id. de node in the tree
		objArg[0][_POS_RQ_ID_ELEMENTO] 		= new Long(loIdSeqElements);
		// ora fuori parallelo
		objArg[0][_POS_RQ_FUORI_PARALLELO ] 	= new String( CenOpeShared.getPadiEnelOraFuoriParallelo() );
		// ora fuori rientro
		objArg[0][_POS_RQ_FUORI_RIENTRO] 	= new String( CenOpeShared.getPadiEnelOraRientro() );
		// ora causa FUORI PARALLELO
		objArg[0][_POS_RQ_CAUSA_FP ] 		= new String( CenOpeShared.getPadiEnelOraCausaFP() );
		// ora pianificaz
		objArg[0][_POS_RQ_PIANIFICAZ] 	= new String( CenOpeShared.getPadiEnelOraPianificaz() );
		// fecha inicio
		objArg[0][_POS_RQ_FECH] 		= new Timestamp(calFirstHourDay.getTime().getTime());
		// Num livelles
		objArg[0][_POS_NUM_NIVELES]		= new Long(CenOpeShared.getLevelNodes());
		// Run the QS
		listData = CenOpeQueryHelper.callQuerySystem(objArg, _STR_METHOD_NAME, stHeader, stHeader.getConn());
		/*
		 * Analyzing what's in the result of execute the QS, if there's data. if there isn't reseult.
		 */
		if( (listData != null ) && (!listData.isEmpty()) )
		{
			// Only the first element of the query result is read, matching the single query of
			// this method; the result must be a Vector whose first element is a Vector of Object[]
			// rows.
			listValues =  (List) ( ( Vector ) listData ).elementAt(0);
			
			/*
			 * Analyzing what's in the result of execute the QS, if there's data.
			 */
			if( (listValues != null ) && (!listValues.isEmpty()) ){
				// data rows
				int INT_ROWS = listValues.size();
				// Iterate query system data to convert it in the required data
				for( int i = INT_ROWS - 1; i>= 0; i-- )
				{
					// The loop walks the query rows from last to first, so listAux and the
					// returned array hold them in reverse of the order the query system gave.
					objRow = new Object[_NUMBER_COLUMNS_QS];
					// Cast to Object
					objRow = (Object[]) ((Vector)listValues).elementAt(i);
					
					// A tree id of 0, which the no-arg constructor leaves in place, keeps every
					// row; any positive id keeps only rows whose group id isInTree reports as part
					// of that tree. The comparison unboxes the Long, so a null id passed to the
					// constructor throws here.
					if((objRow[_POS_RS_COD_GRUPO]).toString() != null && _ID_ARBOL_VIRTUAL > 0){
			        	lb_isInTree = oper.isInTree(Long.parseLong( (objRow[_POS_RS_COD_GRUPO]).toString() ) , _ID_ARBOL_VIRTUAL, stHeader.getConn());
			        	// add
						if(lb_isInTree)
							listAux.add(objRow);
			        }
					else{
						// add
						listAux.add(objRow);
					}
				}

				// Check if exists data in the tree
			if(!listAux.isEmpty()){
				// aloocate the memory for the result
				objValues = new Object[listAux.size()][14];
				for(int j=0; j < listAux.size(); j++){
					//cast to object
					objValues[j] = (Object[]) listAux.elementAt(j);
				}
			}
			}
		}
		
		// Null when the query returns nothing or the tree filter drops every row; getResultValues
		// then builds an Eventy with no list entries.
		return objValues;
	}
//para el id_arbol_virtual
	/** Represents the id of the node in the tree */
    public Long _ID_ARBOL_VIRTUAL = new Long(0);

} // end class
