/*
 * Holds one formula condition, made of a parameter id, a comparison operator and an operand,
 * together with module, table, auxiliary and formula ids and a list of CenOpeParametro.
 * calculateSQL turns the parameter, operator and operand into a DECODE expression that yields 1
 * when the condition holds and 0 otherwise, and stores it for getDesSQL.
 */
package com.cydenex.ocen.operacion.domain;

import isf.util.StringHelper;

import java.util.Vector;

public class CenOpeFormula
{
	private String	sModulo;
	private long	lIdTabla;
	private long	lIdAuxiliar;
	private Vector	vParam;
	private long	lIdFormula;
	private	long	lIdParametro;
	private String	sCodOperador;
	private String	sDesOperando;
	private String  sDesSQL;

	public CenOpeFormula ()
	{
		sModulo = new String("");
		lIdTabla = 0;
		lIdAuxiliar = 0;
		lIdFormula = 0;
		vParam = new Vector();
		lIdParametro = 0;
		sCodOperador = null;
		sDesOperando = null;
		sDesSQL = null;
	}
	public void addParam (CenOpeParametro p)
	{
		vParam.addElement(p);
	}
	public Vector getParam ()
	{
		return vParam;
	}	
	/**
	 * A null module is ignored and the previous value is kept, whereas the string setters below
	 * turn null into an empty string.
	 */
	public void setModulo (String  m)
	{
		if (m != null)
		{
			sModulo = new String(m);
		}
	}
	public String getModulo ()
	{
		return sModulo;
	}
	public void setIdTabla (long l)
	{
		lIdTabla = l;
	}
	public long getIdTabla ()
	{
		return lIdTabla;
	}
	public void setIdFormula (long l)
	{
		lIdFormula = l;
	}
	public long getIdFormula ()
	{
		return lIdFormula;
	}
	public void setIdAuxiliar (long l)
	{
		lIdAuxiliar = l;
	}
	public long getIdAuxiliar ()
	{
		return lIdAuxiliar;
	}
	public void setCodOperador (String m)
	{
		if (m != null)
		{
			sCodOperador = new String(m);
		}
		else
		{
			sCodOperador = new String("");
		}
	}
	public String getCodOperador ()
	{
		return sCodOperador;
	}
	public void setDesOperando  (String m)
	{
		if (m != null)
		{
			sDesOperando = new String(m);
		}
		else
		{
			sDesOperando = new String("");
		}
	}
	public String getDesOperando ()
	{
		return sDesOperando;
	}
	public void setIdParametro (long l)
	{
		lIdParametro = l;
	}
	public long getIdParametro ()
	{
		return lIdParametro;
	}
	/**
	 * Returns false and leaves sDesSQL unchanged when the parameter id is 0 or the operator or
	 * operand is null or empty. sCode prefixes the parameter id inside the quoted placeholder.
	 * Example: sCode "P", id 7, operator ">" and operand "1,5" give "DECODE(SIGN('P7' -
	 * 1.5),1,1,0) ".
	 */
	public boolean calculateSQL( String sCode )
	{

		boolean	booRet = false;
		boolean booIsNumber=false;
		Double dAux=null;
		String sDesAux=null;

		if ((lIdParametro != 0) &&
			(sCodOperador != null) && (sCodOperador.compareTo("") != 0) &&
			(sDesOperando != null) && (sDesOperando.compareTo("") != 0))
		{
			// Once the inputs pass, sDesSQL is reset to empty, so a later false return leaves an
			// empty fragment rather than an earlier one.
			sDesSQL = new String("");
			booRet=true;
			// A decimal comma becomes a point so that values such as "1,5" parse as numbers.
			sDesAux=StringHelper.replaceString( sDesOperando , ",", "." );
			try
			{
				dAux= new Double(sDesAux.trim());
				// Text that parses to NaN or Infinity is treated as non-numeric and quoted as
				// text.
				booIsNumber= !dAux.isNaN() && !dAux.isInfinite();
			}
			catch ( NumberFormatException e)
			{
				booIsNumber=false;
			}
			if (sCodOperador.compareTo("=") == 0)
			{
				if (booIsNumber)
				{
					sDesSQL = sDesSQL + "DECODE('" + sCode + lIdParametro + "'," + sDesAux + ",1,0) ";
				}
				else
				{
					// Text operands are quoted with single quotes doubled, so O'K becomes 'O''K'.
					sDesSQL = sDesSQL + "DECODE('" + sCode + lIdParametro + "','" + sDesOperando.replace("'", "''") + "',1,0) ";
				}
			}
			else if (sCodOperador.compareTo("!=") == 0)
			{
				if (booIsNumber)
				{
					sDesSQL = sDesSQL + "DECODE('" + sCode + lIdParametro + "'," + sDesAux + ",0,1) ";
				}
				else
				{
					sDesSQL = sDesSQL + "DECODE('" + sCode + lIdParametro + "','" + sDesOperando.replace("'", "''") + "',0,1) ";
				}
			}
			else if (!booIsNumber)
			{
				// Ordering operators need a numeric operand; a text operand returns false with an
				// empty fragment.
				booRet=false;
			}
			else if (sCodOperador.compareTo(">") == 0)
			{
				// SIGN of the difference is 1 only when the parameter exceeds the operand, so only
				// that case maps to 1.
				sDesSQL = sDesSQL + "DECODE(SIGN('"  + sCode + lIdParametro + "' - " + sDesAux + "),1,1,0) ";
			}
			else if (sCodOperador.compareTo(">=") == 0)
			{
				sDesSQL = sDesSQL + "DECODE(SIGN('"  + sCode + lIdParametro + "' - " + sDesAux + "),-1,0,1) ";
			}
			else if (sCodOperador.compareTo("<") == 0)
			{
				sDesSQL = sDesSQL + "DECODE(SIGN('"  + sCode + lIdParametro + "' - " + sDesAux + "),-1,1,0) ";
			}
			else if (sCodOperador.compareTo("<=") == 0)
			{
				sDesSQL = sDesSQL + "DECODE(SIGN('"  + sCode + lIdParametro + "' - " + sDesAux + "),1,0,1) ";
			}
			else
			{
				booRet=false;
			}
		}
		return booRet;
	}
	public String getDesSQL ()
	{
		return sDesSQL;
	}
	public void setDesSQL (String  m)
	{
		if (m != null)
		{
			sDesSQL = new String(m);
		}
		else
		{
			sDesSQL = new String("");
		}
	}

}
