/*
 * Builds the yearly availability report for one central as a list of Indicatore entries.
 * calculateIndicatoriDisponibilita drives a fixed pipeline over Vector rows. readData runs the
 * query for the central and year, and putMonthsInRows pivots each cause's monthly rows into one
 * level-3 row. sumarizeBottomUp then inserts level-2 and level-1 subtotal rows above their groups,
 * calculateIndicators appends four level-4 indicator rows, and createXML converts every row. After
 * the pivot, each row holds codes and descriptions in columns 0 to 4, January to December in 5 to
 * 16, a total in 17, and the level as its last element.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenopeComunParametros;
import com.cydenex.ocen.operacion.servlets.ICenOpePaMeTermoExtendedRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * All members are static, and no state is kept between calls.
 */
public class CenOpePameTermoIndisHelper {

	/*
	 data is read and returned in the following format:
	 * (...,
            IdComunModulos (order=0)
            IdCausaPadre (order=1)
            DesCausaPadre (order=2)
            IdCausa (order=3)
            Descripcion (order=4)
            Fecha (order=5)
            Valor (order=6)
            ...)

	 */	
	private static Vector readData(Long LIdCentral, Date dtBeginDate, CenRqHeaderData header) throws
			GcqsQuerySystemException, CenBusinessRuleException, SQLException {
		GcqsQuerySystem querySystem = null;
        Vector vecResults = null;
        Vector vecArgs = null;
        Vector vecArgsList = null;
        String sMethodName = "CENOPE_MET_PAME_TERMO_INDIS";
        vecArgs = new Vector();
        vecArgsList = new Vector();
        // Arguments go as strings, central id first and then year, inside an outer list holding
        // one argument set.
        vecArgs.addElement(LIdCentral.toString());

        // el ano, en lugar de la fecha
        Calendar cal=Calendar.getInstance();
        // Only the year of dtBeginDate reaches the query, so any date in the same year gives the
        // same report.
        cal.setTime( dtBeginDate );
        int iYear = cal.get( Calendar.YEAR );

        vecArgs.addElement( iYear + "" );
        vecArgsList.addElement(vecArgs);
         
        
        // The caller's user, profile, language and country come from header, and the query runs on
        // the header's connection.
        querySystem = new GcqsQuerySystem(
                             sMethodName,
                             vecArgsList,
                             header.getUser().getId(),
                             header.getUser().getName(),
                             header.getProfile().getId(),
                             header.getLanguage().getLanguageCode(),
                             header.getCountry().getCountryCode());
            querySystem.setConnection( header.getConn() );
            
            querySystem.execute();
            vecResults = querySystem.getResults();
            
            Vector vecQueryResults = new Vector( _INITIAL_SIZE );
            // Only the first result entry is examined, and only when it is named
            // CENOPE_QRY_PAME_TERMO_INDIS and carries a non-null ResultSet; otherwise an empty
            // vector is returned.
            if ( vecResults.size() > 0 )
            {
                Vector vAux;
                vAux = (Vector) vecResults.elementAt(0);
                String nameQuery = (String) vAux.elementAt(0);
            
                if (nameQuery.equals("CENOPE_QRY_PAME_TERMO_INDIS") && 
                    vAux.elementAt( 1 ) != null )
                {
                    ResultSet rs = (ResultSet)vAux.elementAt(1);
                    //Detectamos el numero de columnas de la query ejecutada
                    ResultSetMetaData mimetadata = rs.getMetaData();
                    int tipo = 0;
                    
                    long lNumOfColumns = rs.getMetaData().getColumnCount();
                    while(rs.next())
                    {
                        Vector vecAux = new Vector( _INITIAL_SIZE );
                        for (int i = 1; i <= lNumOfColumns; i++)
                        {
                            // Timestamp, Date y Time got lost when building the
                            // Query String, therefore they have to
                            // be explicitly inlcuded 
                            tipo = mimetadata.getColumnType(i);
                            // Date and time columns are read as Timestamp, which is a
                            // java.util.Date, so putMonthsInRows can cast the Fecha column
                            // directly.
                            switch (tipo) 
                            {
                                case Types.DATE: 
                                case Types.TIME:
                                case Types.TIMESTAMP: 
                                    vecAux.add(rs.getTimestamp(i));
                                    break;
                                default: 
                                    vecAux.add(rs.getObject(i));
                                    break;
                            }
                        }
                        
                        
                        vecQueryResults.add( vecAux );
                    } 
                    rs.close();         
                    
                    
                }
            }
            querySystem.closeStatements();
            
            return vecQueryResults;
	}
	
	/*
	 * put months in rows
		 * (IdComunModulos, IdCausaPadre, DesCausaPadre, IdCausa, Descripcion, 
		 * Ene, Feb, ...)
	 */
	private static Vector putMonthsInRows(Vector vecQueryResults) {
		// process in a while loop
		long lNumOfRows = vecQueryResults.size();
		// The pivot relies on input sorted by cause and then by date, with the same codes on all
		// rows of a cause. The index i advances only when a row is consumed into the row being
		// built, and every output row consumes at least its first row.
		Vector vecResults = new Vector( _INITIAL_SIZE );

		int i = 0;
		while (i < lNumOfRows ){
			int j;
			Vector vecNewRow = new Vector(_INITIAL_SIZE);
			// Holds the sum of consumed values; it is stored divided by twelve whatever the number
			// of filled months, so values 6 and 18 give 2.0.
			double dTotal=0;
			// data is written in a row
			// find a match for all months
			
			for ( j = 1; j <=_NUMBER_OF_MONTHS; j++ ){
				if ( i >= vecQueryResults.size() ){
					vecNewRow.add(null);
				} else {
					Vector vecRow = (Vector)vecQueryResults.get(i);
					// Codes and descriptions come from the row that starts the new output row, so
					// columns 0 to 4 keep their query meaning.
					if ( j == 1 ){
						/*
				 *  IdComunModulos (order=0)
				            IdCausaPadre (order=1)
				            DesCausaPadre (order=2)
				            IdCausa (order=3)
				            Descripcion (order=4)*/
						
						vecNewRow.add( vecRow.get( ID_COMUN_MODULOS_ORDER ) );
						vecNewRow.add( vecRow.get( ID_CAUSA_PADRE_ORDER ) );
						vecNewRow.add( vecRow.get( DES_CAUSA_PADRE_ORDER ) );
						vecNewRow.add( vecRow.get( ID_CAUSA_ORDER ) );
						vecNewRow.add( vecRow.get( DESCRIPCION_ORDER ) );
					}
					
					// month
					Calendar cal = Calendar.getInstance();
					// FECHA_ORDER and VALOR_ORDER index raw query rows; in pivoted rows those
					// positions hold January and February.
					cal.setTime( (Date)vecRow.get(FECHA_ORDER) );
					// A row is consumed only when its month equals j and its IdCausa matches the
					// one that started this output row. Example: cause 7 with March and May values
					// gets them in columns 7 and 9 and nulls elsewhere. A second cause-7 row for
					// an already filled month starts a new output row for the same cause.
					if (
							(cal.get( Calendar.MONTH ) + 1 == j) && 
							(vecRow.get( ID_CAUSA_ORDER ).toString().equals( vecNewRow.get( ID_CAUSA_ORDER ).toString() ))){
						vecNewRow.add( vecRow.get( VALOR_ORDER ) );
                        // A null value leaves the month null and adds nothing to the total.
                        if ( vecRow.get( VALOR_ORDER ) != null ){
                            dTotal+=new Double( vecRow.get( VALOR_ORDER ).toString() ).doubleValue();
                        }
                        
						i++;
					} else {
						vecNewRow.add( null );					
					}
				}
					
			}
			// add total to this new vector
			// total/ 12
			vecNewRow.add( new Double( dTotal/_NUMBER_OF_MONTHS ) );
			
			// add level to vector
			vecNewRow.add( new Long ( 3 ) );
			// Each output row ends with level 3 after the total, giving 19 elements.
			vecResults.add( vecNewRow );
		}
		
		return vecResults;
	}
	
	/**
	 * Inserts a subtotal row above each contiguous group of level iLevel + 1 rows that share a
	 * parent code, which is IdCausaPadre for level 2 and IdComunModulos for level 1. The walk runs
	 * backwards, so an insert at an index not below i never shifts rows still to be visited. Rows
	 * of other levels are skipped and left in place. A parent code split over separate groups gets
	 * one subtotal per group.
	 */
	private static Vector sumarizeBottomUp ( Vector vecResults, int iLevel ){
		// get parentcode order
		int iIndex = 0;
		
		if ( iLevel == 1 ){
			iIndex = ID_COMUN_MODULOS_ORDER;
		} else
		if ( iLevel == 2 ){
			iIndex = ID_CAUSA_PADRE_ORDER;
		}
		
		// loop through the rows
		int lNumberOfRows = vecResults.size();
		long lIdPreviousParent = -1;
		Vector vecRow;
		Vector vecPreviousParent = null;
		Double [] arrTotal = new Double [_NUMBER_OF_MONTHS+1];
		resetArrayOfTotals( arrTotal );
		int iLastIndex = lNumberOfRows - 1;
		
		// reverse loop
		for ( int i = lNumberOfRows - 1; i >= 0; i-- ){
			vecRow = (Vector)vecResults.get(i);
			// checks if it is the level
			
			if ( new Long( vecRow.get ( vecRow.size() - 1 ).toString() ).longValue() != iLevel + 1 ){
				continue;
			}
			
			
			// check if the parent changes
			if ( lIdPreviousParent != new Long( vecRow.get ( iIndex ).toString() ).longValue() ){
				// if it is not the first time that it executes
				if ( lIdPreviousParent != -1 ){
					// add total row in front of the finished group
					Vector vecParent = createParent( vecPreviousParent, arrTotal, iLevel );
					// iLastIndex is the first row of the finished group, so the subtotal lands
					// just before it. Example with parents A, A, B at rows 0 to 2: at i = 1 the B
					// subtotal goes in at index 2, and at i = 0 the A subtotal goes in at index 0,
					// giving A total, A, A, B total, B.
					vecResults.add( iLastIndex, vecParent );
					// createParent stores the Double objects, not the array, so this reset does
					// not change the inserted subtotal.
					resetArrayOfTotals( arrTotal );
				}
			}
			iLastIndex = i;
			// Only child-level rows are summed, so a level-1 subtotal adds the level-2 subtotals
			// and never counts level-3 rows twice.
			addValuesToArrayOfTotals( vecRow, arrTotal );
			lIdPreviousParent = new Long( vecRow.get ( iIndex ).toString() ).longValue();
			vecPreviousParent = vecRow;
			
			// The last group is closed here, which needs row 0 to be of the child level; in the
			// level-1 pass, row 0 is the level-2 subtotal inserted by the earlier pass.
			if ( i == 0){
				// parent row
				Vector vecParent = createParent(vecPreviousParent, arrTotal, iLevel );
				// add vector
				vecResults.add( i, vecParent );
			}
		}
		
		return vecResults;
	}
	
	public static ICenOpePaMeTermoExtendedRequest.IndicatoriDisponibilita calculateIndicatoriDisponibilita(Long LIdCentral, Date dtBeginDate, CenRqHeaderData header) 
		throws 
		SQLException,
		CenBusinessRuleException,
		GcqsQuerySystemException,
		InvalidResult{
		
		Vector vecResults = readData( LIdCentral, dtBeginDate, header );
		vecResults = putMonthsInRows( vecResults );
		// Level 2 must run before level 1, because the level-1 pass sums the level-2 rows inserted
		// here.
		vecResults = sumarizeBottomUp( vecResults, 2 );
		vecResults = sumarizeBottomUp( vecResults, 1 );
		vecResults = calculateIndicators( vecResults, header.getConn() );
		
		return createXML( vecResults );
	}
	
	private static ICenOpePaMeTermoExtendedRequest.IndicatoriDisponibilita createXML( Vector vecResults ) 
		throws InvalidResult, CenBusinessRuleException {
		ICenOpePaMeTermoExtendedRequest.IndicatoriDisponibilita result = new ICenOpePaMeTermoExtendedRequest.IndicatoriDisponibilita();
		
		long lNumberOfRows = vecResults.size();
			for ( int i = 0; i < lNumberOfRows; i++ ){
				Vector vecRow = (Vector)vecResults.get(i);
				ICenOpePaMeTermoExtendedRequest.IndicatoriDisponibilita.Indicatore indicatore = 
					new ICenOpePaMeTermoExtendedRequest.IndicatoriDisponibilita.Indicatore();
				
				// calculate nivel and descripcion
				int lLevel = new Integer( vecRow.get( vecRow.size() - 1 ).toString() ).intValue();
				
				String strDescription = "";
				
				// Level 1 is described by whether IdComunModulos equals the planned code from
				// CenOpeShared, and level 2 by DesCausaPadre. Levels 3 and 4 use column 4, which
				// holds the indicator name on level-4 rows. Any other level leaves the description
				// empty.
				switch ( lLevel ){
					case 1:
						{
							// descripcion
							if ( vecRow.get( ID_COMUN_MODULOS_ORDER ).toString().equals( CenOpeShared.getPaMeIndispPianificate() ) ){
								strDescription = CenOpeShared.getPaMeIndispDesPianificate();
							} else {
								strDescription = CenOpeShared.getPaMeIndispDesNonPianificate();
							}
						}
						break;
					case 2:
						strDescription = vecRow.get( DES_CAUSA_PADRE_ORDER ).toString();
						break;
					case 3:
					case 4:
						strDescription = vecRow.get( DESCRIPCION_ORDER ).toString();
						break;
				}
				
				indicatore.setDescripcion( strDescription );
				indicatore.setNivel( lLevel );
				// Columns 5 to 16 map to January through December and column 17 to the total; null
				// cells are sent as empty strings.
				indicatore.setEnero( formatOutput( vecRow.get(5 ) ) );
				indicatore.setFebrero( formatOutput( vecRow.get(6 ) ) );
				indicatore.setMarzo( formatOutput( vecRow.get(7 ) ) );
				indicatore.setAbril( formatOutput( vecRow.get(8 ) ) );
				indicatore.setMayo( formatOutput( vecRow.get(9 ) ) );
				indicatore.setJunio( formatOutput( vecRow.get(10 ) ) );
				indicatore.setJulio( formatOutput( vecRow.get(11 ) ) );
				indicatore.setAgosto( formatOutput( vecRow.get(12 ) ) );
				indicatore.setSeptiembre( formatOutput( vecRow.get(13 ) ) );
				indicatore.setOctubre( formatOutput( vecRow.get(14 ) ) );
				indicatore.setNoviembre( formatOutput( vecRow.get(15 ) ) );
				indicatore.setDiciembre( formatOutput( vecRow.get(16 ) ) );
				indicatore.setTotal( formatOutput( vecRow.get(17 ) ) );
				
				result.addIndicatore( indicatore );
			}
	
		return result;
	}

	/*
	 * returns an empty string when null is given as input
	 */
	private static String formatOutput( Object objData ){
		String strResult = "";
		
		if ( objData != null ){
			strResult = objData.toString();
		}
		
		return strResult;
		
	}
	
	/**
	 * Fills all 13 slots, twelve months plus the total, with fresh zero objects.
	 */
	private static void resetArrayOfTotals ( Double [] arrTotal ){
		for ( int i = 0; i < _NUMBER_OF_MONTHS+1; i++ ){
			arrTotal[i] = new Double( 0 );
		}
	}
	
	// month values and total start at column 5
	private static void addValuesToArrayOfTotals(Vector vecValues, Double [] arrTotal){
		// Reads columns 5 to 17 of a pivoted or subtotal row, skipping nulls and parsing the rest
		// through toString.
		for ( int i = 0; i < _NUMBER_OF_MONTHS + 1; i++ ){
			if ( vecValues.get( i + 5) != null ){
				arrTotal[i] = new Double( arrTotal[i].doubleValue() + new Double( vecValues.get( i + 5 ).toString() ).doubleValue() );
			}
		}
		
	}

	private static Vector createParent (Vector vecRow, Double [] arrTotal, int iLevel){
		// codes and descriptions are taken from the child row
		/* The order should look like:
		 * 
		 * 	Level one:
		 * 	IdComunModulos, 
		 * 	...
		 * 
		 * 	Level two:
		 * 	IdComunModulos, IdCausaPadre, DesCausaPadre, 
		 * 	... 
		 * */
		
		int iLimit = 0;
		// Level 1 keeps only IdComunModulos, and level 2 keeps IdComunModulos, IdCausaPadre and
		// DesCausaPadre. The remaining columns up to 4 are null, so subtotals share the 19-element
		// layout of pivoted rows.
		if(iLevel == 1){
			iLimit = 1;
		
		} else if (iLevel == 2){
			iLimit = 3;
		
		}
		Vector vecParent = new Vector( _INITIAL_SIZE );
		for (int i = 0; i < iLimit; i++){
			vecParent.add( vecRow.get( i ) );
		}
		for ( int i = iLimit; i < 5; i++ ){
			vecParent.add( null );
		}
		// add totals
		for ( int i = 0; i < _NUMBER_OF_MONTHS+1; i++ ){
			vecParent.add( arrTotal[i] );
		}
		
		// add level to vector
		vecParent.add( new Long( iLevel ) );
		
		return vecParent;
	}
	
	/* Calculate indicadores KCI, KCII, KCE and KI.
	   The cause codes of each indicator are read from the parameter table. */
	private static Vector calculateIndicators(Vector vecResults, Connection conn) throws
		CenBusinessRuleException, CenBusinessRuleException, SQLException {
		// index level 3 rows by description
		Hashtable htIndicators = new Hashtable( _INITIAL_SIZE );
		// Level-3 rows are keyed by description; when two rows share one, the later row replaces
		// the earlier.
		long lNumberOfRows = vecResults.size();
		for (int i = 0; i < lNumberOfRows; i++ ){
			Vector vecRow = (Vector)vecResults.get(i);
			if ( new Long( vecRow.get ( vecRow.size() - 1 ).toString() ).longValue() == 3 ){
				htIndicators.put( vecRow.get( DESCRIPCION_ORDER ).toString(), vecRow );
			}
		}
		
		String strIndicator;
		
		// Each indicator's parameter value is a colon-separated list of descriptions, so "A:B"
		// sums the level-3 rows described as A and B.
		strIndicator = getExpression( CenOpeShared.getPameIndispKCI(), conn );
		StringTokenizer st = new StringTokenizer( strIndicator, ":", false);
		Vector vecKCI = calculateFromHashtable( CenOpeShared.getPameIndispKCI(), htIndicators, st );
		
		strIndicator = getExpression( CenOpeShared.getPameIndispKCII(), conn );
		st = new StringTokenizer( strIndicator, ":", false);
		Vector vecKCII = calculateFromHashtable( CenOpeShared.getPameIndispKCII(), htIndicators, st );
		// KCII includes KCI, and KI below includes KCII and so also KCI, while KCE stands alone.
		// addToVector changes its first argument, so vecKCII itself now carries the sum.
		vecKCII = addToVector( vecKCII, vecKCI );
		
		strIndicator = getExpression( CenOpeShared.getPameIndispKCE(), conn );
		st = new StringTokenizer( strIndicator, ":", false);
		Vector vecKCE = calculateFromHashtable( CenOpeShared.getPameIndispKCE(), htIndicators, st );
		strIndicator = getExpression( CenOpeShared.getPameIndispKI(), conn );
		st = new StringTokenizer( strIndicator, ":", false);
		Vector vecKI = calculateFromHashtable( CenOpeShared.getPameIndispKI(), htIndicators, st );
		vecKI= addToVector( vecKI, vecKCII );
		
		// The four indicators are appended after all report rows in the order KCI, KCII, KCE, KI.
		vecResults.add( vecKCI );
		vecResults.add( vecKCII );
		vecResults.add( vecKCE );
		vecResults.add( vecKI );
		
		
		return vecResults;
	}
	
	private static String getExpression ( String strIndicator, Connection conn ) throws SQLException{
		// fetch from db
		String strWhere = "COD_PARAMETRO = '" + strIndicator + "'";
		String strExpression = "";
				
		// Only the first matching parameter row is used; with none, the empty expression yields no
		// tokens and an all-zero indicator.
		Vector vecAux = CenopeComunParametros.search(conn, strWhere, "");
		if ( vecAux.size() != 0 ){
			strExpression = ((CenopeComunParametros)vecAux.get(0)).getDesParametro3();
		}
		
		return strExpression;
	}
	
	/*
	 * adds Row2 to Row1 and returns results in row1
	 * row has totals in columns 5-17
	 */
	private static Vector addToVector(Vector v1, Vector v2){
		// Columns 5 to 17 of v1 become non-null Doubles, with nulls counting as zero; v1 is
		// modified in place and returned.
		for ( int i = 5; i <= 17; i++){
			double dData1 = 0;
			if ( v1.get(i) != null )
			{
				dData1 = (new Double( v1.get(i).toString() )).doubleValue();
			}
			double dData2 = 0;
			if ( v2.get(i) != null ){
				dData2 = (new Double(v2.get(i).toString())).doubleValue();
			}
			double dData = dData1 + dData2;
			v1.set( i,  new Double( dData ) );
		}
		return v1;
	}
	
	private static Vector calculateFromHashtable(String strIndicator, Hashtable htIndicators, StringTokenizer st){
		// new array
		Double [] arrIndicators = new Double [_NUMBER_OF_MONTHS+1];		
		resetArrayOfTotals( arrIndicators );
		
		while ( st.hasMoreTokens() ){
			String strCauseCode = st.nextToken();

			// check if I have item
			
			if ( htIndicators.containsKey( strCauseCode ) ){
				// subtotal
				Vector vecRow = (Vector)htIndicators.get( strCauseCode );
				// Descriptions missing from the table are skipped without error.
				addValuesToArrayOfTotals( vecRow, arrIndicators );
			}
		}
		
		// put in vector and add to complete list
		Vector vecResults = new Vector( _INITIAL_SIZE );
		
		// add empty columns at the beginning
		for ( int i = 0; i < 4; i++ ){
			// Four leading nulls put the indicator name at column 4, where createXML looks for
			// descriptions; the 13 values and level 4 follow.
			vecResults.add( null );			
		}
		// indicator name
		vecResults.add( strIndicator );
		
		
		
		// add values
		for ( int i = 0; i < _NUMBER_OF_MONTHS+1; i++ ){
			vecResults.add( arrIndicators[i] );
		}
		
		vecResults.add( new Long( 4 ) );
		
		return vecResults;
	}
	
	// Vector codes
	/*
	IdComunModulos (order=0)
            IdCausaPadre (order=1)
            DesCausaPadre (order=2)
            IdCausa (order=3)
            Descripcion (order=4)
            Fecha (order=5)
            Valor (order=6)
	 */
	private static int 
		_INITIAL_SIZE = 10,
		_NUMBER_OF_MONTHS = 12,
		ID_COMUN_MODULOS_ORDER = 0,
		ID_CAUSA_PADRE_ORDER = 1,
		DES_CAUSA_PADRE_ORDER = 2,
		ID_CAUSA_ORDER = 3,
		DESCRIPCION_ORDER = 4, 
		FECHA_ORDER = 5,
		VALOR_ORDER = 6;
}
