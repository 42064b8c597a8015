package com.cydenex.ocen.bdi.bdmef.helper;

import com.cydenex.ocen.bdi.persistence.CenbdtFor;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.evaluator.JEP;

import isf.persistence.SQLLanguageHelper;
import isf.util.log.Log;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Evaluacion de formulas del formulador (CENBDT_FOR.DES_IDI_SQL) con valores de medidas de un
 * contexto. En la expresion cada medida aparece como XMEDX seguido de su codigo; su valor se toma
 * del contexto de medidas con la clave "codigo fecha" (fecha completa de la referencia de la
 * formula). Las formulas se evaluan por orden con el evaluador JEP.
 */
public class CenBdiFormuladorAuxHelper
{
	/** Marca de las medidas en las expresiones de las formulas */
	public static final String _DEF_MED = "XMEDX";

	private static final Pattern _MEASURE_TOKEN = Pattern.compile(_DEF_MED + "(\\d+)");

	private CenBdiFormuladorAuxHelper()
	{
	}

	/**
	 * Evalua las formulas (CenBdiFormuladorAuxFormulaData) y las devuelve con su valor, null si
	 * falta alguna medida o la expresion no se puede evaluar. hFormulaResults guarda cada valor
	 * calculado como CenBdiFormuladorAuxMeasuresData (clave "codigo de formula fecha") y no se
	 * vuelve a evaluar una formula que ya esta en ella; hConstants y hVariables son variables
	 * (nombre, valor) que las expresiones pueden usar.
	 */
	public static List evaluateFormulas(List lstFormulas, Hashtable hFormulaResults, Map hContextMeasures,
		Hashtable hConstants, Hashtable hVariables, CenRqHeaderData header) throws CenBusinessRuleException
	{
		List lstOrdered = new ArrayList(lstFormulas);
		Collections.sort(lstOrdered, new Comparator()
		{
			public int compare(Object o1, Object o2)
			{
				return Long.compare(order(o1), order(o2));
			}
		});
		for (Iterator it = lstOrdered.iterator(); it.hasNext();)
		{
			CenBdiFormuladorAuxFormulaData formula = (CenBdiFormuladorAuxFormulaData) it.next();
			String szDate = SQLLanguageHelper.simpleDateToFullString(formula.getFecHorRef());
			String szKey = formula.getCodFor() + " " + szDate;
			CenBdiFormuladorAuxMeasuresData done = (CenBdiFormuladorAuxMeasuresData) hFormulaResults.get(szKey);
			if (done != null)
			{
				formula.setValue(done.getValue());
				continue;
			}
			formula.setValue(evaluate(formula, szDate, hContextMeasures, hConstants, hVariables, header));
			CenBdiFormuladorAuxMeasuresData result = new CenBdiFormuladorAuxMeasuresData();
			result.setCodMeasure(formula.getCodFor());
			result.setFecHorRef(formula.getFecHorRef());
			result.setValue(formula.getValue());
			hFormulaResults.put(szKey, result);
		}
		return lstOrdered;
	}

	private static long order(Object oFormula)
	{
		Long lOrder = ((CenBdiFormuladorAuxFormulaData) oFormula).getOrder();
		return lOrder == null ? 0L : lOrder.longValue();
	}

	private static Double evaluate(CenBdiFormuladorAuxFormulaData formula, String szDate, Map hContextMeasures,
		Hashtable hConstants, Hashtable hVariables, CenRqHeaderData header) throws CenBusinessRuleException
	{
		CenbdtFor refFor = null;
		try
		{
			refFor = CenbdtFor.read(header.getConn(), formula.getCodFor().longValue());
		}
		catch (SQLException e)
		{
			throw new CenBusinessRuleException(-100, "ErrorWhileExecutingMethod", e.toString());
		}
		if (refFor == null || refFor.getDesIdiSql() == null) return null;
		String szExpression = refFor.getDesIdiSql();

		Hashtable hExprVariables = new Hashtable();
		if (hConstants != null) hExprVariables.putAll(hConstants);
		if (hVariables != null) hExprVariables.putAll(hVariables);
		Matcher matcher = _MEASURE_TOKEN.matcher(szExpression);
		while (matcher.find())
		{
			CenBdiFormuladorAuxMeasuresData measure =
				(CenBdiFormuladorAuxMeasuresData) hContextMeasures.get(matcher.group(1) + " " + szDate);
			if (measure == null || measure.getValue() == null)
			{
				Log.getInstance().trace("CenBdiFormuladorAuxHelper - formula " + formula.getCodFor()
					+ " sin valor de la medida " + matcher.group(1) + " en " + szDate);
				return null;
			}
			hExprVariables.put(matcher.group(), measure.getValue());
		}
		return CenBdiBdmEFFormulaHelper.evaluateExpression(szExpression, null, hExprVariables);
	}
}
