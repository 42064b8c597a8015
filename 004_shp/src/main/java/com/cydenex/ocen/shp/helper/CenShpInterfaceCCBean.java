package com.cydenex.ocen.shp.helper;

import java.math.BigDecimal;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * One concept with its value and its taxes, keyed by tax type code. The sorted keys decide which
 * tax is last in adjustTaxes.
 */
public class CenShpInterfaceCCBean 
{

	/*Tag */
	private String tag;
	/* Conjunto de impuestos asociados a este concepto */
	private SortedMap smImpuestos = null;
	/*Valor del concepto sin impuestos */
	private double valor; 

	public CenShpInterfaceCCBean()
	{
		smImpuestos = new TreeMap();
	}
	
	
 	/**
 	 * Devuelve el Tag
 	 * @return    Tag
 	 */
 	public String getTag() 
 	{
  		return this.tag;
 	} 


 	/**
 	 * Establece el Tag
 	 * @param  tag
 	 */
 	public void setTag(String tag)
 	{
  		this.tag=tag;
 	}


	/** 
 	 * Get method for impuestos
 	 * @return    The impuestos value
 	 */ 
	public SortedMap getSmImpuestos() 
	{
		return smImpuestos;
	}

	/** 
 	 * Set method for impuestos
 	 * @param smImpuestos 	The value to be set to the impuestos
 	 */ 
	public void setSmImpuestos(SortedMap smImpuestos) 
	{
		this.smImpuestos = smImpuestos;
	}
	
	/**
	 * A second tax of the same type is summed into the stored bean. The passed bean itself is not
	 * kept.
	 */
	public void addImpuestos(CenShpInterfaceIEHBean impuesto) 
	{
		String stKey = impuesto.getCodTipoImpuesto();
		
		if (smImpuestos.containsKey(stKey))
		{
			unifyImpuesto(stKey, impuesto);	
		}
		else 
		{
		 smImpuestos.put(impuesto.getCodTipoImpuesto(),impuesto);
		}
	}
	
	private void unifyImpuesto(String stKey, CenShpInterfaceIEHBean impuesto)
	{
		CenShpInterfaceIEHBean aux = null;
		aux = (CenShpInterfaceIEHBean) smImpuestos.get(stKey);
		aux.setValor(aux.getValor() + impuesto.getValor());
		smImpuestos.put(stKey, aux);
	}
	
	
	/* Redondea los impuestos; el último recibe la diferencia respecto al valor total */
	public void adjustTaxes() 
	{
		CenShpInterfaceIEHBean bean = null;
		double dbAcum = 0;
		int i =0;
		BigDecimal bdTax = null;
		Object [] ob = null;
		
		// Example: valor 50 with taxes 10.4, 20.6 and a third becomes 10, 21 and 50 - 31 = 19. An
		// empty map is left alone, and a single tax takes the whole valor.
		ob = smImpuestos.values().toArray();
		for (i=0; i < ob.length -1; i++)
		{
			bean = (CenShpInterfaceIEHBean) ob[i];
			bdTax = new BigDecimal(bean.getValor());
			bdTax = bdTax.setScale(0, BigDecimal.ROUND_HALF_UP);
			bean.setValor(bdTax.doubleValue());
			dbAcum += bdTax.doubleValue();
		} 
		if (ob.length > 0)
		{
			// After the loop i equals ob.length - 1, so this is the last tax in key order. Its own
			// value is replaced, not rounded.
			bean = (CenShpInterfaceIEHBean) ob[i];
			bean.setValor(getValor() - dbAcum);
		}
	}
	
	/** 
 	 * Get method for valor
 	 * @return    The valor value
 	 */ 
	public double getValor() 
	{
		return valor;
	}

	/** 
 	 * Set method for valor
 	 * @param valor 	The value to be set to the valor
 	 */ 
	public void setValor(double valor) 
	{
		this.valor = valor;
	}
	
	
	@Override
	public String toString() 
	{
		// Tag first, then one line per tax in key order.
		StringBuffer sb = new StringBuffer();
		sb.append(getTag());
		sb.append('\n');
		Object [] ob = null;
		
		
		ob = smImpuestos.values().toArray();
		for (int i=0; i < ob.length ; i++)
		{
			CenShpInterfaceIEHBean bean = null;
			bean = (CenShpInterfaceIEHBean) ob[i];
			sb.append(bean.toString());
			sb.append('\n');
		}
		
		return sb.toString();
	}	
	

	
}
