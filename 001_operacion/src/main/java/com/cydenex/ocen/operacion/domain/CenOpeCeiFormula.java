/*
 * Turns stored SQL formula expressions into numeric results. Each formula is read by code,
 * placeholder tokens in it are replaced with values, and it is run as a one-row Oracle query of
 * the form SELECT expression FROM DUAL. The evalue methods substitute caller-supplied arguments
 * and return only the value. The evalFormGroup methods build the substitutions themselves:
 * fillParameterPendingForm derives them from the group, parent, dates and contract,
 * subParamPendingFormGroup applies them, and parameter tokens are then resolved per family. Those
 * methods return a status code together with the value.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.persistence.CenbdtFor;
import com.cydenex.ocen.bdi.persistence.CenbdtGlobalCte;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGruCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGruEve;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParOut;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParTem;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenDynamicQueryNoDataFoundException;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.StringHelper;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Su función principal es traer del repositorio una formula dado un código, efectuar la evaluación y
 * devolver los valores útiles al usuario de este servicio.
 */
public class CenOpeCeiFormula
	{
	/** Service errors constants. */
	private static final String _KEY_DATABASE_ERROR	= "ErrorWhileOperatingDatabase";
	/**
	 * Error code carried by every business exception thrown here, whatever the cause.
	 */
	private static final int _ERROR_BUSINESS_CODE	= -100;


/**
 * Devuelve la expresión SQL de la fórmula con el código indicado.
 *
 * @param lon_codFormula El código de la fórmula.
 * @return La expresión de la fórmula, o null si la fórmula no existe.
 *
 * @exception BusinessRuleException si se produce un error al operar con la base de datos.
 */
public String getDesFormula (Connection conn, ResourceBundle resourceBundle, long lon_codFormula)
	throws BusinessRuleException
    {
	// Stays null when no formula row exists for the code, and the method then returns null instead
	// of throwing.
	CenbdtFor Cbf_for = null;

	try
	    {
		// Get the formula
		Cbf_for = CenbdtFor.read(conn, lon_codFormula);

        String	Str_formula;
        if (Cbf_for != null)
            Str_formula = Cbf_for.getDesIdiSql();
        else
            Str_formula = null;

        return Str_formula;
	    }
    catch (SQLException e)
        {
        e.printStackTrace ();
        // The message comes from the bundle's database-error template, filled with the driver
        // message and a zero; the SQLException is wrapped rather than rethrown as is.
        String MESSAGE = String_helper.format (resourceBundle.getString (_KEY_DATABASE_ERROR),
                                               e.getMessage (), new Integer (0));

        throw Exception_helper.convertToCenBusinessRuleException (e,
                                                                  _ERROR_BUSINESS_CODE,
                                                                  _KEY_DATABASE_ERROR,
                                                                  MESSAGE);
        }
	}


/**
 * Devuelve los valores útiles al usuario de este servicio.
 *
 * @param lon_codFormula El código de la fórmula.
 * @param Hsh_arguments Hash table formado por el identificador de la variable como clave y el valor de la variable como contenido.
 * @return Vector formado por el resultado de evaluar la fórmula con la estructura Hashtable de entrada.
 *
 * @exception BusinessRuleException si se produce una condición de negocio excepcional.
 */
public Vector evalue (Connection conn, ResourceBundle resourceBundle,
					  long lon_codFormula, Hashtable Hsh_arguments)
	throws BusinessRuleException
    {
	Vector	Vec_result;
    String	Str_formula;

	// Get the formula
    Str_formula = getDesFormula (conn, resourceBundle, lon_codFormula);

	// A missing formula reaches the String overload as null, and that overload reports it with the
	// not-found message.
	Vec_result = evalue (conn, resourceBundle, Str_formula, Hsh_arguments);

	return Vec_result;
	}


/**
 * Devuelve los valores útiles al usuario de este servicio.
 *
 * @param Str_query Expresión de la fórmula.
 * @param Hsh_arguments Hash table formado por el identificador de la variable como clave y el valor de la variable como contenido.
 * @return Vector formado por el resultado de evaluar la fórmula con la estructura Hashtable de entrada.
 *
 * @exception BusinessRuleException si se produce una condición de negocio excepcional.
 */
public Vector evalue (Connection conn, ResourceBundle _errorBundle,
					  String Str_query, Hashtable Hsh_arguments)
	throws BusinessRuleException
    {
    // The vector is filled with exactly one element, the numeric result or null.
    Vector		Vec_result = new Vector (2);
	ArrayList	lstResult = null;
	Log			log = Log.getInstance();
	Double 		Dou_nValor;

    // A null expression means the formula code was not found, so this is reported as a business
    // error rather than run.
    if (Str_query == null)
        {
        log.trace ("Error en la funci\u00f3n evalue,la formula no existe en la base de datos");
        throw new BusinessRuleException (_errorBundle.getString ("ErrorNotFoundFormula"),
                                         _ERROR_BUSINESS_CODE);
        }

    // Selecting from DUAL lets the expression be evaluated as a single-row query without touching
    // a real table.
    Str_query = "SELECT " + Str_query + " FROM DUAL";

	log.trace (Str_query);

	// The query, each argument key and each argument value are all uppercased before they are
	// matched. Placeholders therefore match regardless of case, but literal text inside the
	// formula is uppercased as well.
	Str_query = Str_query.toUpperCase ();

	// Argument Substitution
	Enumeration Enm_arguments = Hsh_arguments.keys ();
	// With marker M, an entry with key rate and value 3 replaces every MRATEM in the query with 3.
	// Keys and values must both be Strings, or the casts fail.
	while (Enm_arguments.hasMoreElements ())
		{
		String Str_argumentCode = (String) Enm_arguments.nextElement ();
		Str_query = StringHelper.replaceString (Str_query,
												CenCeiShared._OPE_CEI_PARAM_FORMULATE_IDENTIFIER +
												Str_argumentCode.toUpperCase () +
												CenCeiShared._OPE_CEI_PARAM_FORMULATE_IDENTIFIER,
												((String) Hsh_arguments.get (Str_argumentCode)).toUpperCase ());
		}

	log.trace (Str_query);

	// If any marker is still present after substitution, the formula uses a placeholder the caller
	// did not supply, so the query is not run.
	if (Str_query.indexOf (CenCeiShared._OPE_CEI_PARAM_FORMULATE_IDENTIFIER) != -1)
		throw new BusinessRuleException (_errorBundle.getString ("formulaErrMoreParams"),
										 _ERROR_BUSINESS_CODE);

	try
        {
		// Execute the query
		lstResult = DynamicQueryObject.executeTempSentence (conn, Str_query);

		// Only the first column of the first row counts; an empty result gives null.
		if (lstResult.size () > 0)
			{
			// get the regOutBD element result
			String Str_value = ((RegOutBD)lstResult.get (0)).getString ();
			// The text is parsed as a Double. A non-numeric value throws, and the catch-all below
			// turns that into null.
			if (Str_value != null)
				Dou_nValor = new Double (Str_value);
			else
				Dou_nValor = null;
			}
		else
            Dou_nValor = null;
		}
	catch (CenDynamicQueryNoDataFoundException Ndf)
		{
		// A no-data result is not an error here; the caller simply receives null.
		Dou_nValor = null;
        }
	catch (Exception e)
        {
        // Any other failure, whether SQL, parsing or runtime, is also reduced to a null result, so
        // callers cannot tell it apart from an empty result.
        Dou_nValor = null;
        }

	// The result is always a one-element vector, so callers read element 0 and test it for null.
	Vec_result.addElement (Dou_nValor);

	return Vec_result;
	}


/**
 * Reads the formula's SQL expression and replaces the pending-expression tokens found in it using
 * listParamPending. It returns [status, expression], where status 0 means done, 1 means no formula
 * with that code, and 2 means a token in the expression had no value in the table.
 */
public static Vector subParamPendingFormGroup(Connection conn, ResourceBundle resourceBundle,
			   long codFor, Hashtable listParamPending)
	   	throws CenBusinessRuleException
	{
	String			strWhere = null;
	CenbdtFor			pFor = null;
	Vector			vFor = null;
	CenbdtGlobalCte	global = null;
	Vector			vValor = null;
	String			str_valor = "";
	String			str_sustituto = "";
	int				result = 0;
	String			formResult = "";
	Vector			vResult = new Vector();

	try
		{
		// The code is numeric, so it is concatenated directly into the search condition.
		strWhere = "COD_FOR = "+ codFor;
		vFor = CenbdtFor.search(conn, strWhere, null);
		// Only the first matching formula row is used.
		if(vFor.size() > 0) {
			pFor = (CenbdtFor) vFor.get(0);
			formResult = pFor.getDesIdiSql();
			// With an empty table no substitution is attempted, and the raw expression is returned
			// with status 0 even if it still holds tokens.
			if (listParamPending.size() > 0)
				{
				// Candidate tokens are the VALOR of every pending-expression constant except the
				// DECODE one, which is left untouched here.
				strWhere = "GLOBAL_CTE LIKE 'OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_%' AND GLOBAL_CTE <> 'OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_DECODE_VAL_PAR'";
		   		vValor = CenbdtGlobalCte.search(conn, strWhere, null);
		   		if (vValor.size() > 0)
		   			{
		   			for(int i = 0; i < vValor.size(); i++)
		   				{
		   				global = (CenbdtGlobalCte) vValor.get(i);
		   				str_valor = global.getValor();
						// Constants whose token does not occur in the expression are skipped, so
						// the table only needs entries for tokens actually used.
						if(formResult.indexOf(str_valor) != -1)
							{
							// The first token used but missing from the table sets status 2 and
							// stops the loop. The expression returned is then only partly
							// substituted.
							if (listParamPending.containsKey(str_valor))
								{
								str_sustituto = (String) listParamPending.get(str_valor);
								formResult = StringHelper.replaceString(formResult, str_valor, str_sustituto);
								}
							else
								{
								result = 2; /* Error faltaba algún valor para sustituir */
								break;
								}
							}
						}
					}
				}
		   }
		else
			{
			// The expression stays empty in this case.
			result = 1; /* No existe la formula */
			}
		}
	catch (SQLException e)
		{
		e.printStackTrace();
		String MESSAGE = String_helper.format( resourceBundle.getString( _KEY_DATABASE_ERROR ),
															   e.getMessage(),
															   new Integer(0)
												);
		throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR, MESSAGE );
		}
	
	// Both elements are always present, so callers can read index 0 and 1 without a size check.
	vResult.add(0, new Integer(result));
	vResult.add(1, formResult);

	return vResult;
	} /* subParamPendingFormGroup */


/**
 * Substitutes the pending tokens, resolves parameter-value tokens for the given family when
 * needed, and runs the expression. It returns [status, value]: 0 with the Double, 1 when there is
 * no formula, 2 when a substitution was missing, and 99 when the query gave no value or failed in
 * any way.
 */
public static Vector evalFormGroup(Connection conn, ResourceBundle resourceBundle,
			   long codFor, Hashtable listParamPending, Long idGraFam)
	   	throws CenBusinessRuleException
	{
    ArrayList	lstResult = null;
    String		Str_value = "";
    String		formResult = "";
    int			n_resultSust = 0;
    int			result = 0;
    Vector		vResult = new Vector();
    Vector		vResultEvalue = new Vector();
    Double		valueResult = null;
    
    vResult = subParamPendingFormGroup(conn, resourceBundle, codFor, listParamPending);
    if ((vResult.size() > 0))
    	{
    	// The status comes back as an Integer, and its string form is parsed back to an int.
    	n_resultSust = Integer.parseInt(vResult.get(0).toString());
    	if (n_resultSust == 0)
    		{
    		formResult = vResult.get(1).toString();
    		formResult = "SELECT " + formResult + " FROM DUAL";
    		// Uppercasing happens before the parameter tokens are searched, so the element-class
    		// codes and markers must match in uppercase.
    		formResult = formResult.toUpperCase();
    		try
    			{
    			// Parameter tokens are resolved only when a family is given and it differs from
    			// the family CenCeiShared.getIdGraFamE returns. Otherwise any such tokens are sent
    			// to the database unresolved.
    			if (idGraFam != null && idGraFam.longValue() != CenCeiShared.getIdGraFamE().longValue())
    				{
    				Vector vPar = null;
    				CenopeCeiParTem pParTem = null;
    				CenopeCeiParOut pParOut = null;
    				String strCodParClaTem = CenCeiShared.getCodEleClaTemporal();
    				String strCodParClaOut = CenCeiShared.getCodEleClaOutput();
    				String strExpParamReplace = null;
    				String strIdPar = null;
    				String strIdParGen = null;
    				String strIdEval = null;
    				String strIdGrupo = null;
    				String strWhere = null;
    				int iPos = -1;
    				int iPosEnd = -1;
    				Double dValue = null;
    				CenOpeRqHeaderData header = null;

    				// One request header, taken from the connection, is reused for every value
    				// lookup below.
    				header = CenCeiComunHelper.getRequestHeader(conn);
					/* Reemplazamos <inicio par>TEM,idParTem,idEvaluar)
					 * por la cantidad real 
					 */
					String strExpParamTem = CenCeiShared.getForDesIdiSqlBeginPar() + strCodParClaTem + ",";
					String strExpParamOut = CenCeiShared.getForDesIdiSqlBeginPar() + strCodParClaOut + ",";
					// Each token is the begin marker, then TEM, an id, a comma, an eval id and a
					// closing parenthesis. With marker P, PTEM,12,34) gives strIdPar 12 and
					// strIdEval 34, and the whole token is replaced by the value in parentheses.
					// The search restarts from the beginning on every pass, so the loop ends only
					// because each pass replaces the token it found.
					for (iPos = formResult.indexOf(strExpParamTem); iPos != -1; iPos = formResult.indexOf(strExpParamTem))
						{
						// The first ')' after the prefix marks where the whole token ends, and
						// that token is what gets replaced.
						iPosEnd = formResult.indexOf(')', iPos + strExpParamTem.length());
						strExpParamReplace = formResult.substring(iPos, iPosEnd + 1);
						// The first ',' after the prefix separates the parameter id from the
						// evaluation id.
						iPosEnd = formResult.indexOf(',', iPos + strExpParamTem.length());
						strIdPar = formResult.substring(iPos + strExpParamTem.length(), iPosEnd);
						iPos = iPosEnd;
						iPosEnd = formResult.indexOf(')', iPos + 1);
						strIdEval = formResult.substring(iPos + 1, iPosEnd);
						// The temporary parameter row supplies the element id that the value
						// lookup is keyed by.
						pParTem = CenopeCeiParTem.read(conn, new Long(strIdPar));
						dValue = CenCeiComunHelper.getValueParameterFamily(header, new Long(pParTem.getIdSecuencialElementos()), strCodParClaTem, new Long(strIdPar),
																			new Long(strIdEval), idGraFam);
						// A missing value becomes 0 so the expression stays valid SQL. For
						// example, a value of 2.5 becomes (2.5).
						if (dValue == null)
							dValue = new Double(0);
						formResult = StringHelper.replaceString(formResult, strExpParamReplace, "(" + String.valueOf(dValue.doubleValue()).replace(',','.') + ")");
						}
					// Same parsing for output-class parameters, whose element id comes from the
					// output parameter row.
					for (iPos = formResult.indexOf(strExpParamOut); iPos != -1; iPos = formResult.indexOf(strExpParamOut))
						{
						iPosEnd = formResult.indexOf(')', iPos + strExpParamOut.length());
						strExpParamReplace = formResult.substring(iPos, iPosEnd + 1);
						iPosEnd = formResult.indexOf(',', iPos + strExpParamOut.length());
						strIdPar = formResult.substring(iPos + strExpParamOut.length(), iPosEnd);
						iPos = iPosEnd;
						iPosEnd = formResult.indexOf(')', iPos + 1);
						strIdEval = formResult.substring(iPos + 1, iPosEnd);
						pParOut = CenopeCeiParOut.read(conn, new Long(strIdPar));
						dValue = CenCeiComunHelper.getValueParameterFamily(header, new Long(pParOut.getIdSecuencialElementos()), strCodParClaOut, new Long(strIdPar),
																			new Long(strIdEval), idGraFam);
						if (dValue == null)
							dValue = new Double(0);
						formResult = StringHelper.replaceString(formResult, strExpParamReplace, "(" + String.valueOf(dValue.doubleValue()).replace(',','.') + ")");
						}
					/* Reemplazamos <inicio par grupo>TEM,idParGen,idEvaluar,idGrupo)
					 * por la cantidad real 
					 */
					strExpParamTem = CenCeiShared.getForDesIdiSqlBeginParGruVar() + CenCeiShared.getCodEleClaTemporal() + ",";
					strExpParamOut = CenCeiShared.getForDesIdiSqlBeginParGruVar() + CenCeiShared.getCodEleClaOutput() + ",";
					// Group tokens carry three fields: idParGen, idEval and idGrupo. With marker
					// G, GTEM,7,34,90) looks up the temporary parameter with ID_PAR_GEN 7 in
					// element 90, then evaluates it for 34 in that group.
					for (iPos = formResult.indexOf(strExpParamTem); iPos != -1; iPos = formResult.indexOf(strExpParamTem))
						{
						iPosEnd = formResult.indexOf(')', iPos + strExpParamTem.length());
						strExpParamReplace = formResult.substring(iPos, iPosEnd + 1);
						iPosEnd = formResult.indexOf(',', iPos + strExpParamTem.length());
						strIdParGen = formResult.substring(iPos + strExpParamTem.length(), iPosEnd);
						iPos = iPosEnd;
						iPosEnd = formResult.indexOf(',', iPos + 1);
						strIdEval = formResult.substring(iPos + 1, iPosEnd);
						iPos = iPosEnd;
						iPosEnd = formResult.indexOf(')', iPos + 1);
						strIdGrupo = formResult.substring(iPos + 1, iPosEnd);
						// The ids come straight from the expression text and are concatenated into
						// the condition. Non-numeric text would make the Long conversions below
						// throw, and the catch-all turns that into status 99.
						strWhere = "ID_SECUENCIAL_ELEMENTOS = " + strIdGrupo + " AND ID_PAR_GEN = " + strIdParGen;
						vPar = CenopeCeiParTem.search(conn, strWhere, null);
						// When the group has no parameter for that generic id, the value falls
						// back to 0 as well.
						if (vPar.size() > 0)
							{
							pParTem = (CenopeCeiParTem) vPar.get(0);
							dValue = CenCeiComunHelper.getValueParameterFamily(header, new Long(strIdGrupo), strCodParClaTem, new Long(pParTem.getIdParTem()),
																				new Long(strIdEval), idGraFam);
							}
						else
							dValue = null;
						if (dValue == null)
							dValue = new Double(0);
						formResult = StringHelper.replaceString(formResult, strExpParamReplace, "(" + String.valueOf(dValue.doubleValue()).replace(',','.') + ")");
						}
					// Same as the previous loop, for output-class parameters looked up in the
					// output table.
					for (iPos = formResult.indexOf(strExpParamOut); iPos != -1; iPos = formResult.indexOf(strExpParamOut))
						{
						iPosEnd = formResult.indexOf(')', iPos + strExpParamOut.length());
						strExpParamReplace = formResult.substring(iPos, iPosEnd + 1);
						iPosEnd = formResult.indexOf(',', iPos + strExpParamOut.length());
						strIdParGen = formResult.substring(iPos + strExpParamOut.length(), iPosEnd);
						iPos = iPosEnd;
						iPosEnd = formResult.indexOf(',', iPos + 1);
						strIdEval = formResult.substring(iPos + 1, iPosEnd);
						iPos = iPosEnd;
						iPosEnd = formResult.indexOf(')', iPos + 1);
						strIdGrupo = formResult.substring(iPos + 1, iPosEnd);
						strWhere = "ID_SECUENCIAL_ELEMENTOS = " + strIdGrupo + " AND ID_PAR_GEN = " + strIdParGen;
						vPar = CenopeCeiParOut.search(conn, strWhere, null);
						if (vPar.size() > 0)
							{
							pParOut = (CenopeCeiParOut) vPar.get(0);
							dValue = CenCeiComunHelper.getValueParameterFamily(header, new Long(strIdGrupo), strCodParClaOut, new Long(pParOut.getIdParOut()),
																				new Long(strIdEval), idGraFam);
							}
						else
							dValue = null;
						if (dValue == null)
							dValue = new Double(0);
						formResult = StringHelper.replaceString(formResult, strExpParamReplace, "(" + String.valueOf(dValue.doubleValue()).replace(',','.') + ")");
						}
    				}
    			// Execute the query
				lstResult = DynamicQueryObject.executeTempSentence (conn, formResult);

				// Only the first column of the first row is read; a null or absent value is status
				// 99.
				if (lstResult.size () > 0) {
					Str_value = ((RegOutBD)lstResult.get (0)).getString ();
					if (Str_value != null) {
						valueResult = new Double (Str_value);
				    	vResultEvalue.add(0, new Integer(result));
				    	vResultEvalue.add(1, valueResult);
				    	} 
					else {
						valueResult = null;
						result = 99; // no hay resultado para el query
						vResultEvalue.add(0, new Integer(result));
						vResultEvalue.add(1, valueResult);
						}
					}
				else {
					valueResult = null;
					result = 99; // no hay resultado para el query
					vResultEvalue.add(0, new Integer(result));
					vResultEvalue.add(1, valueResult);
					}
				}
			catch (CenDynamicQueryNoDataFoundException Ndf) {
				// A no-data exception is reported as status 99 rather than propagated.
				valueResult = null;
				result = 99; /* No existe valor en la formula. */
		    	vResultEvalue.add(0, new Integer(result));
		    	vResultEvalue.add(1, valueResult);
				}
			catch (Exception e) {
				// Everything else thrown in the try is also reported as status 99 with a null
				// value. That includes malformed tokens that break the substring arithmetic,
				// number parsing errors and query errors.
				valueResult = null;
				result = 99; /* Error */
		    	vResultEvalue.add(0, new Integer(result));
		    	vResultEvalue.add(1, valueResult);
		    	}
    		}
    	else if (n_resultSust == 1)
    		{
    		// Status 1 from the substitution step is passed through with no query run.
    		valueResult = null;
    		result = 1; /* No existe la formula */
	    	vResultEvalue.add(0, new Integer(result));
	    	vResultEvalue.add(1, valueResult);
    		}
    	else if (n_resultSust == 2)
    		{
    		// Status 2 is passed through the same way; the partly substituted expression is not
    		// executed.
    		valueResult = null;
    		result = 2; /* Error falta algún valor para sustituir */
	    	vResultEvalue.add(0, new Integer(result));
	    	vResultEvalue.add(1, valueResult);
    		}

		// subParamPendingFormGroup returns only 0, 1 or 2, so one branch above always fills
		// element 0 and this read is safe. On status 1 or 2 the expression logged is the empty
		// initial text.
		if (((Integer)vResultEvalue.get(0)).longValue() != 0)
			{
			Log	log = Log.getInstance();
			log.trace ("[Error ejecutando la f\u00f3rmula con c\u00f3digo " + codFor + ". EXPRESION: " + formResult);
			}
    	}
    // The vector holds [Integer status, Double value or null].
    return vResultEvalue;
    } /* evalFormGroup */


/**
 * Builds the pending-token values for an element and an event group, then evaluates the formula
 * with them. It resolves the parent element first when the caller does not supply one.
 */
public static Vector evalFormGroup(CenOpeRqHeaderData header, long codFor, long idSecEle, Long idGruEve,
							 	   Long idParTip, Long idPadre, String codParCla, Long idParGen, Long idGraFam)
		throws CenBusinessRuleException
	{
	// -1 stands for no parameter type and is substituted as the literal -1.
	long	parPendIdParTip = -1;
	Vector	vEvalue = null;
	
	try
		{
	    if (idParTip != null)
	    	parPendIdParTip = idParTip.longValue();
	    // The parent is searched at level 2 first and then at level 1. If neither exists, -1 is
	    // used so that the token still gets a numeric value.
	    if (idPadre == null)
	    	{	
	    	idPadre = CenCeiComunHelper.getIdSecElemPadre(header, idSecEle, CenBdiShared.getCodTipoElementoNivel2());
	    	if (idPadre == null)
	    		{
	    		idPadre = CenCeiComunHelper.getIdSecElemPadre(header, idSecEle, CenBdiShared.getCodTipoElementoNivel1());
	    		if (idPadre == null)
	    			idPadre = new Long(-1);
	    		}
	    	}
	    // The header's connection and error bundle are used for both the token lookup and the
	    // evaluation.
	    Hashtable htExpValue = fillParameterPendingForm(header.getConn(), header.getErrBundle(), idSecEle, idPadre.longValue(), idGruEve,parPendIdParTip, codParCla, idParGen);
	    vEvalue = evalFormGroup(header.getConn(), header.getErrBundle(), codFor, htExpValue, idGraFam);
	    }
	catch (SQLException e)
		{
		// Database failures from the parent lookup or the token lookup are wrapped as business
		// exceptions with the shared error code.
		e.printStackTrace();
		String MESSAGE = String_helper.format( header.getErrBundle().getString( _KEY_DATABASE_ERROR ),
															   e.getMessage(),
															   new Integer(0)
												);
		throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR, MESSAGE );
		}
	catch (GcqsQuerySystemException e)
		{
		e.printStackTrace();
		String MESSAGE = String_helper.format( header.getErrBundle().getString( _KEY_DATABASE_ERROR ),
															   e.getMessage(),
															   new Integer(0)
												);
		throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR, MESSAGE );
		}

	return vEvalue;
	} /* evalFormGroup */

/**
 * Same as the event-group overload, except that the start and end dates come from the caller
 * instead of an event group. A null date takes the defaults set in fillParameterPendingForm.
 */
public static Vector evalFormGroup(CenOpeRqHeaderData header, long codFor, long idSecEle, Date FechaInicio, Date FechaFin,
			  					   Long idParTip, Long idPadre, String codParCla, Long idParGen, Long idGraFam)
		throws CenBusinessRuleException
	{
	long	parPendIdParTip = -1;
	Vector	vEvalue = null;
	
	try
		{
	    if (idParTip != null)
	    	parPendIdParTip = idParTip.longValue();
	    // The parent fallback is the same as above: level 2, then level 1, then -1.
	    if (idPadre == null)
	    	{	
	    	idPadre = CenCeiComunHelper.getIdSecElemPadre(header, idSecEle, CenBdiShared.getCodTipoElementoNivel2());
	    	if (idPadre == null)
	    		{
	    		idPadre = CenCeiComunHelper.getIdSecElemPadre(header, idSecEle, CenBdiShared.getCodTipoElementoNivel1());
	    		if (idPadre == null)
	    			idPadre = new Long(-1);
	    		}
	    	}
	    // Unlike the event-group variant, no event-group id is passed, so that token is not filled
	    // by this path.
	    Hashtable htExpValue = fillParameterPendingForm(header.getConn(), header.getErrBundle(), idSecEle, idPadre.longValue(), FechaInicio, FechaFin, parPendIdParTip, codParCla, idParGen);
	    vEvalue = evalFormGroup(header.getConn(), header.getErrBundle(), codFor, htExpValue, idGraFam);
	    }
	catch (SQLException e)
		{
		e.printStackTrace();
		String MESSAGE = String_helper.format( header.getErrBundle().getString( _KEY_DATABASE_ERROR ),
															   e.getMessage(),
															   new Integer(0)
												);
		throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR, MESSAGE );
		}
	catch (GcqsQuerySystemException e)
		{
		e.printStackTrace();
		String MESSAGE = String_helper.format( header.getErrBundle().getString( _KEY_DATABASE_ERROR ),
															   e.getMessage(),
															   new Integer(0)
												);
		throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR, MESSAGE );
		}

	return vEvalue;
	} /* evalFormGroup */


/**
 * Maps each pending-expression token, the VALOR of a global constant, to the text it should be
 * replaced with. Values are derived from the arguments, the current time, the event group or the
 * group's active contract. Tokens that match none of the known constants are left out of the map.
 */
public static Hashtable fillParameterPendingForm(Connection conn, ResourceBundle resourceBundle,
												 long idGrupo, long idPadre, Long idGruEve, long idParTip, String codParCla, Long idParGen)
	throws CenBusinessRuleException
	{
	Hashtable htResult = new Hashtable();
	
	try
		{ 
		// Unlike subParamPendingFormGroup, this search does not exclude the DECODE constant. It
		// adds nothing unless its VALOR equals one of the tokens handled below.
		String sWhere = " GLOBAL_CTE LIKE 'OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_%'";
		// Tokens are visited in descending VALOR order. The end-date branch reads sFechaIni and
		// dFechaIni, so it relies on the start-date token having been handled earlier in this
		// order.
		String sOrder = " VALOR DESC ";
	    Vector vCenbdtGlobalCte = CenbdtGlobalCte.search(conn, sWhere, sOrder);
	    if (vCenbdtGlobalCte.size() == 0)
	    	return htResult;
		String sValor = "";
		// Every date is rendered in this format, matching the 'YYYY-MM-DD HH24:MI:SS' mask used in
		// the SQL below.
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
		Date dFechaIni = null;
		Date dFecha = null;
		String sFechaIni = "";
	    long idCon = -1;
	    String strExpPenIdPadre = CenCeiShared.getForDesIdiSqlExpPenIdPadre();
	    String strExpPenIdGrupo = CenCeiShared.getForDesIdSqlExpPenIdGrupo();
	    String strExpPenIdGruEve = CenCeiShared.getForDesIdSqlExpPenIdGruEve();
	    String strExpPenIdParTip = CenCeiShared.getForDesIdSqlExpPenIdParTip();
	    String strExpPenIdCon = CenCeiShared.getForDesIdSqlExpPenIdCon();
	    String strExpPenFecAct = CenCeiShared.getForDesIdSqlExpPenFechaAct();
	    String strExpPenFecIni = CenCeiShared.getForDesIdSqlExpPenFechaIni();
	    String strExpPenFecFin = CenCeiShared.getForDesIdSqlExpPenFechaFin();
	    String strExpPenCodParCla = CenCeiShared.getForDesIdSqlExpPenCodParCla();
	    String strExpPenIdParGen = CenCeiShared.getForDesIdSqlExpPenIdParGen();
	    // A single Calendar is shared by all the date branches, so each branch resets it with
	    // setTime before using it.
	    Calendar cCal = Calendar.getInstance();
    
	    // Null class codes and null generic ids are replaced by "-1" and -1, so the substituted
	    // text is never null.
	    if (codParCla == null)
	    	codParCla = "-1";
	    if (idParGen == null)
	    	idParGen = new Long(-1);

	    for (int i = 0; i < vCenbdtGlobalCte.size(); i++)
		   	{
		   	CenbdtGlobalCte cenbdtGlobalCte = (CenbdtGlobalCte) vCenbdtGlobalCte.get(i);
	   		sValor = cenbdtGlobalCte.getValor();
	   		// A null idGruEve is put as the text null, because String.valueOf receives an object
	   		// reference.
	   		if (sValor.equals(strExpPenIdGrupo))
		   		htResult.put(sValor, String.valueOf(idGrupo));
	   		else if (sValor.equals(strExpPenIdGruEve))
		   		htResult.put(sValor, String.valueOf(idGruEve));
	   		else if (sValor.equals(strExpPenIdPadre))
		   		htResult.put(sValor, String.valueOf(idPadre));
	   		else if (sValor.equals(strExpPenIdParTip))
		   		htResult.put(sValor, String.valueOf(idParTip));
	   		else if (sValor.equals(strExpPenFecAct))
	   			{
	   			dFecha = new Date(System.currentTimeMillis());
	   			String sFecha = formatter.format(dFecha);
		   		htResult.put(sValor, sFecha);
	   			}
	   		else if (sValor.equals(strExpPenFecIni))
	   			{
	   			// With no event group, the start is today at 00:00:00. Milliseconds are left as
	   			// they are but do not appear in the format.
	   			if (idGruEve == null)
	   				{
	   				dFecha = new Date(System.currentTimeMillis());
		    		cCal.setTime(dFecha);
			    	cCal.set(Calendar.HOUR_OF_DAY,0);
			    	cCal.set(Calendar.MINUTE,0);
			    	cCal.set(Calendar.SECOND,0);
		   			dFechaIni = cCal.getTime();
		   			sFechaIni = formatter.format(dFechaIni);
	   				}
	   			else
	   				{
	   				// With an event group, the start is the first matching row's period start, so
	   				// at least one row must exist.
	   				sWhere = " ID_GRU_EVE = " + idGruEve;
					Vector vCenopeCeiGruEve = CenopeCeiGruEve.search(conn, sWhere, null);
					dFechaIni = ((CenopeCeiGruEve)vCenopeCeiGruEve.get(0)).getFecIniPerTs();
		   			sFechaIni = formatter.format(dFechaIni);
	   				}
		   		htResult.put(sValor, sFechaIni);
	   			}
	   		else if (sValor.equals(strExpPenFecFin))
	   			{
	   			// With no event group, the end is the next event group of this element that starts
	   			// after sFechaIni. If there is none, it is midnight on the day after the start.
	   			if (idGruEve == null)
	   				{
	   				sWhere = " ID_SECUENCIAL_ELEMENTOS = " + idGrupo +
	   			  	 		 " AND  FEC_INI_PER_TS > TO_DATE('" + sFechaIni +
	   			  	 		 "','YYYY-MM-DD HH24:MI:SS')";
	   				sOrder = " FEC_INI_PER_TS ";
	   				Vector vCenopeCeiGruEve = CenopeCeiGruEve.search(conn, sWhere, sOrder);
	   				if (vCenopeCeiGruEve.size() > 0)
	   					dFecha = ((CenopeCeiGruEve)vCenopeCeiGruEve.get(0)).getFecIniPerTs();
	   				else
	   					{
		   				// Set la hora a las 00:00:00
			    		cCal.setTime(dFechaIni);
			    		// Adding one day and then zeroing the time turns a start at 00:00:00 on
			    		// day D into 00:00:00 on day D+1.
			    		cCal.add(Calendar.DAY_OF_MONTH, 1);
			    		cCal.set(Calendar.HOUR_OF_DAY,0);
			    		cCal.set(Calendar.MINUTE,0);
			    		cCal.set(Calendar.SECOND,0);
		   				dFecha = cCal.getTime();
	   					}
	   				}
	   			else
	   				{
	   				// With an event group, the end is always the next midnight after the current
	   				// time, whatever the group's own dates are.
	   				dFecha = new Date(System.currentTimeMillis());
	   				// Set la hora a las 00:00:00
		    		cCal.setTime(dFecha);
		    		cCal.add(Calendar.DAY_OF_MONTH, 1);
		    		cCal.set(Calendar.HOUR_OF_DAY,0);
		    		cCal.set(Calendar.MINUTE,0);
		    		cCal.set(Calendar.SECOND,0);
	   				dFecha = cCal.getTime();
	   				}
	   			String sFecha = formatter.format(dFecha);
		   		htResult.put(sValor, sFecha);
	   			}
	   		else if (sValor.equals(strExpPenIdCon))
	   			{
	   			// A positive event-group id resolves the contract through that group. Otherwise
	   			// the group's contract with the active flag is used, and at least one such row
	   			// must exist.
	   			if ((idGruEve != null) && (idGruEve.longValue() > 0))
	   				idCon = CenCeiComunHelper.getIdConFromIdGruEve(CenCeiComunHelper.getRequestHeader(conn), idGruEve.longValue());
	   			else
	   				{
					sWhere = " ID_SECUENCIAL_ELEMENTOS = " + idGrupo
			 					+ " AND FLG_GRU_CON_VIG = '" + CenCeiShared.getValorFlagActivado() + "'";
					Vector vCenopeCeiGruCon = CenopeCeiGruCon.search(conn, sWhere, null);
					idCon = ((CenopeCeiGruCon)vCenopeCeiGruCon.get(0)).getIdCon();
	   				}
		   		htResult.put(sValor, String.valueOf(idCon));
	   			}
	   		else if (sValor.equals(strExpPenCodParCla))
		   		htResult.put(sValor, codParCla);
	   		else if (sValor.equals(strExpPenIdParGen))
		   		htResult.put(sValor, String.valueOf(idParGen));
			}
		}
	catch (SQLException e)
		{
		e.printStackTrace();
		String MESSAGE = String_helper.format( resourceBundle.getString( _KEY_DATABASE_ERROR ),
															   e.getMessage(),
															   new Integer(0)
												);
		throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR, MESSAGE );
		}


	return htResult;
	} /* fillParameterPendingForm */


/**
 * Same token mapping as the event-group variant, but with the start and end dates passed in, the
 * contract always taken from the group's active contract, and no event-group token.
 */
public static Hashtable fillParameterPendingForm(Connection conn, ResourceBundle resourceBundle,
												 long idGrupo, long idPadre, Date FechaInicio, Date FechaFin,  
												 long idParTip, String codParCla, Long idParGen)
	throws CenBusinessRuleException
	{
	Hashtable htResult = new Hashtable();
	
	try
		{ 
		String sWhere = " GLOBAL_CTE LIKE 'OPE_CEI_FOR_DES_IDI_SQL_EXP_PEN_%'";
		String sOrder = " VALOR DESC ";
	    Vector vCenbdtGlobalCte = CenbdtGlobalCte.search(conn, sWhere, sOrder);
	    if (vCenbdtGlobalCte.size() == 0)
	    	return htResult;
		String sValor = "";
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
		Date dFechaIni = null;
		Date dFecha = null;
		String sFechaIni = "";
	    String strExpPenIdPadre = CenCeiShared.getForDesIdiSqlExpPenIdPadre();
	    String strExpPenIdGrupo = CenCeiShared.getForDesIdSqlExpPenIdGrupo();
	    String strExpPenIdParTip = CenCeiShared.getForDesIdSqlExpPenIdParTip();
	    String strExpPenIdCon = CenCeiShared.getForDesIdSqlExpPenIdCon();
	    String strExpPenFecAct = CenCeiShared.getForDesIdSqlExpPenFechaAct();
	    String strExpPenFecIni = CenCeiShared.getForDesIdSqlExpPenFechaIni();
	    String strExpPenFecFin = CenCeiShared.getForDesIdSqlExpPenFechaFin();
	    String strExpPenCodParCla = CenCeiShared.getForDesIdSqlExpPenCodParCla();
	    String strExpPenIdParGen = CenCeiShared.getForDesIdSqlExpPenIdParGen();
	    Calendar cCal = Calendar.getInstance();
    
	    if (codParCla == null)
	    	codParCla = "-1";
	    if (idParGen == null)
	    	idParGen = new Long(-1);

	    // The order is the same descending VALOR order, so the start date has to be set before the
	    // end-date token is reached.
	    for (int i = 0; i < vCenbdtGlobalCte.size(); i++)
		   	{
		   	CenbdtGlobalCte cenbdtGlobalCte = (CenbdtGlobalCte) vCenbdtGlobalCte.get(i);
	   		sValor = cenbdtGlobalCte.getValor();
	   		if (sValor.equals(strExpPenIdGrupo))
		   		htResult.put(sValor, String.valueOf(idGrupo));
	   		else if (sValor.equals(strExpPenIdPadre))
		   		htResult.put(sValor, String.valueOf(idPadre));
	   		else if (sValor.equals(strExpPenIdParTip))
		   		htResult.put(sValor, String.valueOf(idParTip));
	   		else if (sValor.equals(strExpPenFecAct))
	   			{
	   			dFecha = new Date(System.currentTimeMillis());
	   			String sFecha = formatter.format(dFecha);
		   		htResult.put(sValor, sFecha);
	   			}
	   		else if (sValor.equals(strExpPenFecIni))
	   			{
	   				// A null start defaults to today at 00:00:00, and a given start is used as it
	   				// is.
	   				if (FechaInicio == null)
		   			{
		   			dFechaIni = new Date(System.currentTimeMillis());
		    		cCal.setTime(dFechaIni);
			    	cCal.set(Calendar.HOUR_OF_DAY,0);
			    	cCal.set(Calendar.MINUTE,0);
			    	cCal.set(Calendar.SECOND,0);
		   			dFechaIni = cCal.getTime();
		   			sFechaIni = formatter.format(dFechaIni);
	   				}
	   				else
	   				{
	   					dFechaIni = FechaInicio;
	   					sFechaIni = formatter.format(FechaInicio);
	   				}
	   			
		   		htResult.put(sValor, sFechaIni);
	   			}
	   		else if (sValor.equals(strExpPenFecFin))
	   			{
	   			// A null end becomes midnight on the day after the start, which again depends on
	   			// dFechaIni already being set.
	   			if (FechaFin == null)
	   				{
		   			// Set la hora a las 00:00:00
			    	cCal.setTime(dFechaIni);
			    	cCal.add(Calendar.DAY_OF_MONTH, 1);
			    	cCal.set(Calendar.HOUR_OF_DAY,0);
			    	cCal.set(Calendar.MINUTE,0);
			    	cCal.set(Calendar.SECOND,0);
		   			dFecha = cCal.getTime();
	   				}
	   			else
	   			{
	   				dFecha = FechaFin;
	   			}
	   			String sFecha = formatter.format(dFecha);
		   		htResult.put(sValor, sFecha);
	   			}
	   		else if (sValor.equals(strExpPenIdCon))
	   			{
				// The contract is always the element's active one, and at least one row must
				// match.
				sWhere = " ID_SECUENCIAL_ELEMENTOS = " + idGrupo
		 				+ " AND FLG_GRU_CON_VIG = '" + CenCeiShared.getValorFlagActivado() + "'";
				Vector vCenopeCeiGruCon = CenopeCeiGruCon.search(conn, sWhere, null);
				long idCon = ((CenopeCeiGruCon)vCenopeCeiGruCon.get(0)).getIdCon();
		   		htResult.put(sValor, String.valueOf(idCon));
	   			}
	   		else if (sValor.equals(strExpPenCodParCla))
		   		htResult.put(sValor, codParCla);
	   		else if (sValor.equals(strExpPenIdParGen))
		   		htResult.put(sValor, String.valueOf(idParGen));
			}
		}
	catch (SQLException e)
		{
		e.printStackTrace();
		String MESSAGE = String_helper.format( resourceBundle.getString( _KEY_DATABASE_ERROR ),
															   e.getMessage(),
															   new Integer(0)
												);
		throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSINESS_CODE,_KEY_DATABASE_ERROR, MESSAGE );
		}


	return htResult;
	} /* fillParameterPendingForm */

	
} /* Class */
