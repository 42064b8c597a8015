/*
 * Turns a request into sampled points of two polynomial curves, one reference and one function,
 * for each curve the request lists. executeBusinessImpl validates the request and finds the output
 * price series. It then gathers the event groups in the requested date period and reads the
 * evaluated graph of each group. Their x limits are narrowed to a common range, the highest lower
 * limit and the lowest upper limit. Every curve is sampled at lNumPuntos evenly spaced x values
 * across that range. The result is stored in the ExecuteObject and committed, and getResult later
 * reads it back; failures are rethrown as CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiProHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGra;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiCurHorEvaluateRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiCurHorEvaluateResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiCurHorEvaluateRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiCurHorEvaluateResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

/**
 * Framework service whose work runs through executeBusiness and getResult on the same
 * ExecuteObject, in that order.
 */
public class CenOpeCeiCurHorEvaluate  extends CenOpeStandardService {

	/**
	 * Error code given to every CenBusinessRuleException built in the catch blocks of
	 * executeBusinessImpl.
	 */
	private static final int _ERROR_BUSINESS_CODE = -100;
	/**
	 * Used both as the bundle key for the localized message and as the code string of the
	 * exception thrown on SQLException.
	 */
	private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
	
	
    // Se definen las claves con la que se obtienen los mensajes localizados (los mensajes de error que se envian al usuario).
    private static final String _KEY_NOT_EXISTS_GRAF_SERIE_EVAL_PERIOD			= "CeiNotExistsGrafSerieEvalPeriod";
	public CenOpeCeiCurHorEvaluate() {
		super();
	}
    /**
     * Representacion en cadena
     */
    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * Punto de entrada del framework
     *
     * @param pParameter
     * @throws CenBusinessRuleException
     */
    public void executeBusiness(ExecuteObject pParameter) throws CenBusinessRuleException {
        // Delegates all the work, so the entry point keeps the framework signature.
        this.executeBusinessImpl(pParameter);
    }
    /**
     * Validation, the database lookups and curve sampling all run inside one try block, so every
     * listed checked exception ends as a CenBusinessRuleException.
     */
    private void executeBusinessImpl(ExecuteObject pParameter) throws CenBusinessRuleException {
        // The request must be the DOM implementation; any other type fails the cast before the try
        // block, so it is not converted.
        CenOpeCeiCurHorEvaluateRequestDOMImpl REQUEST = (CenOpeCeiCurHorEvaluateRequestDOMImpl) pParameter.getRequest();

        Log logInstance = Log.getInstance();

        try {

            ICenOpeCeiCurHorEvaluateResult RESULT = new CenOpeCeiCurHorEvaluateResultDOMImpl();
       
            RESULT.setUser(REQUEST.getUser());

            // Throws MissingMandatoryFieldException when a required field is absent, which is
            // mapped to the MissingMandatoryFieldInRequestXML message below.
            REQUEST.validateMandatoryFields();

            // The header bundles request, connection, bundle and log, and is passed to every
            // helper lookup below.
            CenOpeRqHeaderData header = new CenOpeRqHeaderData(pParameter.getRequest(), pParameter.getConnection(), pParameter.getBundle(), logInstance);
            Connection conn = header.getConn();
            // Trabajo propio del evaluate
        	// La creo al principio para agregar las curvas hora cuando esten todas evaluadas
        	ICenOpeCeiCurHorEvaluateResult.LisCur lisCurResult = new ICenOpeCeiCurHorEvaluateResult.LisCur();  
        	// Reassigned for each requested curve and added to lisCurResult at the end of each
        	// pass.
        	ICenOpeCeiCurHorEvaluateResult.LisCur.Cur curResult = null;
            long idSecuencialElementos =  REQUEST.getIdSecuencialElementos();
            Date dFecIniPerTs 			= REQUEST.getFecIniPerTs();
            Date dFecFinPerTs			= REQUEST.getFecFinPerTs();
            long lNumPuntos            	= REQUEST.getNumPuntos(); 
            int iGradoRef              	= REQUEST.getGradoRef();
            int iGradoFun               = REQUEST.getGradoFun();
            ICenOpeCeiCurHorEvaluateRequest.LisCur.Cur curRequest          	= null;
        	ICenOpeCeiCurHorEvaluateRequest.LisCur lisCur 				= REQUEST.getLisCur();
        	// Stays null until the first event group is processed, and the null check after the
        	// loop uses this to detect that no group was seen.
        	Double maxLimInfParX		= null;
        	Double minLimSupParX		= null;
            
    	    String codParGen1 = CenCeiShared.getCodParOutValConEspRef();    // Precio resultante con especifico
            String codParCla = CenCeiShared.getCodEleClaOutput(); 
            // Resolves the series id for the output class and the specific-price parameter, and
            // all curve lookups below use it.
            long idSer1 = CenCeiComunHelper.getIdParSer(header, new Long(idSecuencialElementos), codParCla, codParGen1);        	 	
            // Se obtienen los grupos de eventos del periodo indicado
			Vector vIdGruEve = CenCeiComunHelper.getIdGruEveBetweenDates(header, idSecuencialElementos, dFecIniPerTs, dFecFinPerTs, true);
			// Each group must have an evaluated curve, otherwise the whole request stops with a
			// warning.
			for (int i=0; i < vIdGruEve.size(); i++)
			{
				long idGruEve = ((Long) vIdGruEve.get(i)).longValue();
				
				// Se recuperan las curvas evaluadas o finales
				Vector vCurvasAux = CenCeiComunHelper.getCurvesEvaluate(header, idSer1, idGruEve, null);	
				// The error message carries the series name and the group's period, built from the
				// first two entries of vLimits.
				if (vCurvasAux.size() == 0)  // No se encuentra evaluada para el grupo evento actual
				{
					Vector vLimits = CenCeiComunHelper.getLimitsPeriod(header, idSecuencialElementos, idGruEve);
					Object[] errors = {CenCeiComunHelper.getSerieName(header, idSer1), (String) vLimits.get(0) + " - "  + (String) vLimits.get(1)};
					// Retorno el mensaje de error y salir del metodo.
					throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_NOT_EXISTS_GRAF_SERIE_EVAL_PERIOD, errors);
				} else {
					// Each row of the helper's table is a Vector whose first column is the graph
					// id, so only that column is kept.
					Vector vCurvas = new Vector();
					// La tabla se me devuelve en un vector de vectores, sacar solo las curvas
					for (int j=0; j < vCurvasAux.size(); j++) {
						Vector vAuxA = (Vector) vCurvasAux.get(j);
						vCurvas.add(vAuxA.get(0));  // idGra
					}
					// Picks one graph id for this group from the candidate ids.
					Long idGra = CenOpeCeiProHelper.getIdGraEvaluate(header, vCurvas, idGruEve);
					CenopeCeiGra cenopeCeiGra = CenopeCeiGra.read(conn, idGra);
			        // Example: groups with x ranges [0, 100] and [10, 80] leave maxLimInfParX at
			        // 10 and minLimSupParX at 80, the range all groups share.
			        double limInfParX = cenopeCeiGra.getLimInfParX();
			        double limSupParX = cenopeCeiGra.getLimSupParX();
			        // Guardo el maximo de los limites inferiores y el minimo de los limites superiores
			        if (maxLimInfParX == null)
			        	maxLimInfParX = new Double(limInfParX); 
			        else if (limInfParX > maxLimInfParX.doubleValue())
			        	maxLimInfParX = new Double(limInfParX); 
			        if (minLimSupParX == null)
			        	minLimSupParX = new Double(limSupParX);
			        else if (limSupParX < minLimSupParX.doubleValue())
			        	minLimSupParX = new Double(limSupParX);
				}
			}
			// Reached with nulls only when vIdGruEve is empty, because any group without curves
			// has already thrown above.
			if (maxLimInfParX == null || minLimSupParX == null)  // No hay grupos de eventos en el periodo indicado
			{
				Object[] errors = {CenCeiComunHelper.getSerieName(header, idSer1), dFecIniPerTs + " - " + dFecFinPerTs};
				throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(), _KEY_NOT_EXISTS_GRAF_SERIE_EVAL_PERIOD, errors);
			}
			// Resto 1 al numero de puntos porque el primero y el ultimo son los limites
			double dIntervalo = 0;
			// Example: limits 10 and 80 with 8 points give 70 / 7 = 10, so the samples are 10, 20,
			// ... 80.
			dIntervalo = (minLimSupParX.doubleValue()-maxLimInfParX.doubleValue())/(lNumPuntos-1);
			// Por cada curva pedida 
			int iCurCount = lisCur.getCurCount();
			// Every requested curve is sampled over the same x range and the same number of
			// points.
			for (int i=0; i<iCurCount; i++){
				// Obtengo la curva
				curRequest = lisCur.getCur(i);
				// Obtengo los coeficientes x,y de cada curva
				ICenOpeCeiCurHorEvaluateRequest.LisCur.Cur.CoeRef coeRef = curRequest.getCoeRef();
				ICenOpeCeiCurHorEvaluateRequest.LisCur.Cur.CoeFun coeFun = curRequest.getCoeFun();
				
				// Coefficients A, B and C feed evalualtePolynomial for the reference curve, and
				// the Fun values below do the same for the function curve.
				double 	dRefA = coeRef.getA();
				double 	dRefB = coeRef.getB();
				double 	dRefC = coeRef.getC();
				double 	dFunA = coeFun.getA();
				double 	dFunB = coeFun.getB();
				double 	dFunC = coeFun.getC();
	                    
	            // Version con beans de entidad en xml DOM     
				curResult = new ICenOpeCeiCurHorEvaluateResult.LisCur.Cur();
				
				ICenOpeCeiCurHorEvaluateResult.LisCur.Cur.CoeRef coeRefResult = new ICenOpeCeiCurHorEvaluateResult.LisCur.Cur.CoeRef();
				ICenOpeCeiCurHorEvaluateResult.LisCur.Cur.CoeFun coeFunResult = new ICenOpeCeiCurHorEvaluateResult.LisCur.Cur.CoeFun();
								// Obtenemos lNumPuntos puntos
				for (int j=1; j<=lNumPuntos; j++){
					ICenOpeCeiCurHorEvaluateResult.LisCur.Cur.CoeRef.Data coeRefDataResult = new ICenOpeCeiCurHorEvaluateResult.LisCur.Cur.CoeRef.Data();
					ICenOpeCeiCurHorEvaluateResult.LisCur.Cur.CoeFun.Data coeFunDataResult = new ICenOpeCeiCurHorEvaluateResult.LisCur.Cur.CoeFun.Data();
					double dValueX;
					// The first and last points take the limits directly, so the end points equal
					// them exactly instead of a computed value that rounding could shift; with
					// lNumPuntos of 1 only the first branch runs, giving one point at the lower
					// limit.
					if (j==1)
						dValueX = maxLimInfParX.doubleValue();
					else if ( j == lNumPuntos)
						dValueX = minLimSupParX.doubleValue();
					else 
						dValueX = maxLimInfParX.doubleValue() + (j-1) * dIntervalo;
					// Both polynomials are evaluated at the same x, each with its own degree from
					// the request.
					double dValueRefY = evalualtePolynomial(iGradoRef, dValueX, dRefA, dRefB, dRefC);
					double dValueFunY = evalualtePolynomial(iGradoFun, dValueX, dFunA, dFunB, dFunC);
					coeRefDataResult.setValueX(new Double(dValueX));
					coeRefDataResult.setValueY(new Double(dValueRefY));
					coeFunDataResult.setValueX(new Double(dValueX));
					coeFunDataResult.setValueY(new Double(dValueFunY));
					// Points are appended in loop order, so each list runs from the lower limit to
					// the upper limit.
					coeRefResult.addData(coeRefDataResult);
					coeFunResult.addData(coeFunDataResult);
				}
				// Agrego los coeficientes a la curva evaluada
				curResult.setCoeRef(coeRefResult);
				curResult.setCoeFun(coeFunResult);
					// Agrego la curva
				lisCurResult.addCur(curResult);
			}

			// One interval is reported for the whole response, because every curve shares the same
			// sampling.
			RESULT.setIntervalo(new Double(dIntervalo));
			
			RESULT.setLisCur(lisCurResult);
			
	        // The result must be stored before commit, since getResult reads it back from the same
	        // ExecuteObject.
	        pParameter.setBusinessObject(RESULT);
	        pParameter.commit();
	    } catch(InvalidRequest e) {
	        // Each catch block prints the stack trace, logs a timestamped error and throws a
	        // CenBusinessRuleException carrying a bundle message.
	        e.printStackTrace();

	        logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");

	        String Key = "InvalidRequestXMLFormat";
	        String MESSAGE = pParameter.getBundleValue(Key);
	        // InvalidRequest and InvalidValueFormatException both map to the
	        // InvalidRequestXMLFormat key.
	        CenBusinessRuleException ex = Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "InvalidRequestXMLFormat", MESSAGE);
	        throw ex;
	    } catch(InvalidResult e) {
	        e.printStackTrace();

	        logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");

	        final String KEY = "InvalidXMLFormat";
	        final String MESSAGE = pParameter.getBundleValue(KEY);

	        CenBusinessRuleException ex = Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "InvalidXMLFormat", MESSAGE);
	        throw ex;
	    } catch (MissingMandatoryFieldException e) {
	        e.printStackTrace();

	        logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");

	        final String KEY = "MissingMandatoryFieldInRequestXML";
	        final String MESSAGE = pParameter.getBundleValue(KEY);

	        CenBusinessRuleException ex = Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "MissingMandatoryFieldInRequestXML", MESSAGE);
	        throw ex;
	    } catch(InvalidValueFormatException e) {
	        e.printStackTrace();

	        logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");

	        String Key = "InvalidRequestXMLFormat";
	        String MESSAGE = pParameter.getBundleValue(Key);
	        CenBusinessRuleException ex = Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "InvalidRequestXMLFormat", MESSAGE);
	        throw ex;
	    } catch(SQLException e) {
			e.printStackTrace();

	    	logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");

			final String MESSAGE = pParameter.getBundleValue(_KEY_DATABASE_ERROR);

	        // A new exception is built from the database error key, not converted from e as in the
	        // blocks above.
	        throw new CenBusinessRuleException(_ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
	    } catch(CenBusinessRuleException e) {
	        e.printStackTrace();
	        logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
	        // Business rule exceptions, including the warnings built by the helper above, are
	        // logged and rethrown unchanged.
	        throw e;
	    }
    }

    /** @return Result */
    public Result getResult(ExecuteObject pParameter)throws CenBusinessRuleException{
        // Returns whatever executeBusinessImpl stored, cast to Result; this holds only after
        // executeBusiness has run on the same pParameter.
        Result result =  (Result)pParameter.getBusinessObject();

        return result;
    }
    
    /**
     * Quadratic A*x*x + B*x + C; for example A=1, B=2, C=4 at x=3 gives 9 + 6 + 4 = 19.
     */
    public double evalualteRefPolynomial(double x , double dRefA, double dRefB, double dRefC){
    	////////////////////////////////////////////////////////////////////////////
    	// FORMULA DE CALCULO DEL PRECIO: De segundo grado
    	////////////////////////////////////////////////////////////////////////////    			    	 
        
    	double y = dRefA * x * x + dRefB * x + dRefC;
        return y;
    }

    /**
     * Cubic with no constant term, A*x^3 + B*x^2 + C*x; for example A=1, B=0, C=2 at x=2 gives 8 +
     * 0 + 4 = 12.
     */
    public double evalualteFunPolynomial(double x, double dFunA, double dFunB, double dFunC){
    	////////////////////////////////////////////////////////////////////////////
    	// FORMULA DE CALCULO DEL PRECIO: De tercer grado
    	////////////////////////////////////////////////////////////////////////////    	    	
        double y = dFunA * x * x * x + dFunB * x * x + dFunC * x;
        return y;
    } 

    /**
     * Uses the top three powers grado, grado-1 and grado-2. With grado 2 this matches
     * evalualteRefPolynomial, and with grado 3 it matches evalualteFunPolynomial. With grado 1 the
     * last term is C divided by x.
     */
    public double evalualtePolynomial(int grado, double x, double dFunA, double dFunB, double dFunC){
    	////////////////////////////////////////////////////////////////////////////
    	// FORMULA DE CALCULO DEL PRECIO
    	////////////////////////////////////////////////////////////////////////////   	    	
    	double y = dFunA * java.lang.Math.pow(x,grado) + dFunB * java.lang.Math.pow(x,grado -1)  + dFunC * java.lang.Math.pow(x,grado -2) ;
        return y;
    }    
     
}
