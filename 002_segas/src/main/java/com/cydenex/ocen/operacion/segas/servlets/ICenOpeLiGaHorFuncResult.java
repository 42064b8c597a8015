package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/* ******************************************************************
 * Result de datos para presentar las horas funionadas en el        *
 * mes, dia y ano de las sucursales y estaciones				                    *
 * Archivo:			ICenOpeLiGaHorFuncResult.java                       *
 * OCEN - Operacion                                                 *
 ****************************************************************** */
public interface ICenOpeLiGaHorFuncResult extends Result, IValidable {
	/**
	 * Permite anadir un registro a la lista de listaDatos definida en la estructura 
	 * @param listaDatos el registro a anadir
	 * @throws InvalidResult si el registro es invalido
	 */
	public void addListaDatos(ListaDatos listaDatos) throws InvalidResult;

	/**
	 * Permite eliminar un registro de la lista de listaDatos definida en la estructura 
	 * @param index la posicion en la que se pretende borrar el registro
	 * @throws InvalidResult si la posicion es invalida
	 */
	public void removeListaDatos(int index) throws InvalidResult;

	/** This class exists in order construct simple Definitions and Fields and it's generated automatically, 
	 * please do not edit it directly or your changes will be lost. 
	 * @exclude
	 */
	static class __CenOpeLiGaHorFunc__ extends ExchangeStructure {
	  private int nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[]{ new ListaDatos() });
	  protected __CenOpeLiGaHorFunc__(String name, boolean isSimple, boolean isReadOnly) { super(name, isReadOnly, isSimple); }
	  public __CenOpeLiGaHorFunc__() { this("CenOpeLiGaHorFunc", false, false); writeArranger(new StructureArrangerNudeImpl(this)); }

	public void addListaDatos(ListaDatos listaDatos) throws InvalidResult {
	  readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(listaDatos);	
	  updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	}

	public void removeListaDatos(int nIndex) throws InvalidResult {
	  readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);	
	  updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	}


	} // class __CenOpeLiGaHorFunc__

	/** This class exists in order construct simple Definitions and Fields and it's generated automatically, 
	 * please do not edit it directly or your changes will be lost. 
	 * @exclude
	 */
	static class ListaDatos extends ExchangeStructure {
	private int nInitialComplexDefinition;

	private int nInitialField = appendFields(new ExchangeVariable[]{
		new ExchangeVariable_String("cod_nodo_asociado", "", true),
		new ExchangeVariable_String("des_nodo_asociado", "", true)
	});
	private int nInitialSimpleDefinition = appendSimpleDefinitions(new ExchangeVariable[]{
	  	new ExchangeVariable_Double("hor_func_dia", "", true),
	  	new ExchangeVariable_Double("hor_func_mes", "", true),
	  	new ExchangeVariable_Double("hor_func_ano", "", true)
		});
	protected ListaDatos(String name, boolean isSimple, boolean isReadOnly) { 
		super(name, isReadOnly, isSimple); 
		nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[]{ new HorasList(), new Remark() });
	}
	public ListaDatos() { this("lista_datos", true, true); writeArranger(new StructureArrangerNudeImpl(this)); }

	public void setCodNodoAsociado(String codNodoAsociado) throws InvalidResult {
	  writeFieldValueObj(fields[nInitialField + 0], codNodoAsociado);
	  updateField(fields[nInitialField + 0]);
	}

	public void setDesNodoAsociado(String desNodoAsociado) throws InvalidResult {
	  writeFieldValueObj(fields[nInitialField + 1], desNodoAsociado);
	  updateField(fields[nInitialField + 1]);
	}

	/** This class exists in order construct simple Definitions and Fields and it's generated automatically, 
	 * please do not edit it directly or your changes will be lost. 
	 * @exclude
	 */
	public static class HorasList extends ExchangeStructure {
	  private int nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[]{ new HorasReg() });
	  protected HorasList(String name, boolean isSimple, boolean isReadOnly) { super(name, isReadOnly, isSimple); }
	  public HorasList() { this("horasList", false, false); writeArranger(new StructureArrangerNudeImpl(this)); }

		public void addHorasReg(HorasReg horasReg) throws InvalidResult {
		  readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(horasReg);	
		  updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeHorasReg(int nIndex) throws InvalidResult {
		  readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);	
		  updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		
		/** This class exists in order construct simple Definitions and Fields and it's generated automatically, 
		 * please do not edit it directly or your changes will be lost. 
		 * @exclude
		 */
		public static class HorasReg extends ExchangeStructure {
		  private int nInitialField = appendFields(new ExchangeVariable[]{
		  	new ExchangeVariable_Double("num_horas", "", true),
		  	new ExchangeVariable_DateTime("fec_hor_valor", "", true)
		  });
		protected HorasReg(String name, boolean isSimple, boolean isReadOnly) { super(name, isReadOnly, isSimple); }
		public HorasReg() { this("horasReg", true, true); writeArranger(new StructureArrangerNudeImpl(this)); }
		
		public void setNumHoras(double numHoras) throws InvalidResult {
			writeFieldValueObj(fields[nInitialField + 0], new Double(numHoras));
			updateField(fields[nInitialField + 0]);
		}
		public void setFecHorValor(java.util.Date fecHorValor) throws InvalidResult {
			writeFieldValueObj(fields[nInitialField + 1], fecHorValor);
			updateField(fields[nInitialField + 1]);
		}
		} // class HorasReg
		} // class HorasList

	public void setHorasList(HorasList horasList) throws InvalidResult {
	  readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(horasList);
	  updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	}


	/** This class exists in order construct simple Definitions and Fields and it's generated automatically, 
	 * please do not edit it directly or your changes will be lost. 
	 * @exclude
	 */
	public static class Remark extends ExchangeStructure {
	  private int nInitialSimpleDefinition = appendSimpleDefinitions(new ExchangeVariable[]{
	  	new ExchangeVariable_String("id_padi_comentarios", "'"),
	  	new ExchangeVariable_String("comentario", "'"),
	  	new ExchangeVariable_String("optimist_lock", "'")
	  });
	protected Remark(String name, boolean isSimple, boolean isReadOnly) { super(name, isReadOnly, isSimple); }
	public Remark() { this("remark", false, false); writeArranger(new StructureArrangerNudeImpl(this)); }
	public void setIdPadiComentarios(String idPadiComentarios) throws InvalidResult {
	  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], idPadiComentarios);
	  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
	}
	
	public void setComentario(String comentario) throws InvalidResult {
	  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], comentario);
	  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
	}
	
	public void setOptimistLock(String optimistLock) throws InvalidResult {
	  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], optimistLock);
	  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
	}
	
	} // class

	public void setRemark(Remark remark) throws InvalidResult {
	  readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(remark);
	  updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
	}


	public void setHorFuncAno(double horFuncAno) throws InvalidResult {
	  	writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Double(horFuncAno));
	  	updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
		}
	public void setHorFuncDia(double horFuncDia) throws InvalidResult {
	  	writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Double(horFuncDia));
	  	updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
	public void setHorFuncMes(double horFuncMes) throws InvalidResult {
	  	writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Double(horFuncMes));
	  	updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}
	
	} // class ListaDatos

} // interface
