package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/* ******************************************************************
 * Result de datos para presentar las curvas de carga                *
 * Archivo:			ICenOpeLiGaCurvCargResult.java                      *
 ****************************************************************** */
public interface ICenOpeLiGaCurvCargResult extends Result, IValidable {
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
	static class __CenOpeLiGaCurvCarg__ extends ExchangeStructure {
	  private int nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[]{ new ListaDatos() });
	  protected __CenOpeLiGaCurvCarg__(String name, boolean isSimple, boolean isReadOnly) { super(name, isReadOnly, isSimple); }
	  public __CenOpeLiGaCurvCarg__() { this("CenOpeLiGaCurvCarg", false, false); writeArranger(new StructureArrangerNudeImpl(this)); }

	public void addListaDatos(ListaDatos listaDatos) throws InvalidResult {
	  readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(listaDatos);	
	  updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	}

	public void removeListaDatos(int nIndex) throws InvalidResult {
	  readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);	
	  updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	}


	} // class __CenOpeLiGaCurvCarg__

	/** This class exists in order construct simple Definitions and Fields and it's generated automatically, 
	 * please do not edit it directly or your changes will be lost. 
	 * @exclude
	 */
	static class ListaDatos extends ExchangeStructure {
	private int nInitialComplexDefinition;

	private int nInitialField = appendFields(new ExchangeVariable[]{
		new ExchangeVariable_Long("cod_magnitud", "", true)
	});
	protected ListaDatos(String name, boolean isSimple, boolean isReadOnly) { 
		super(name, isReadOnly, isSimple); 
		nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[]{ new GraphList() });
	}
	public ListaDatos() { this("listaDatos", true, true); writeArranger(new StructureArrangerNudeImpl(this)); }

	public void setCodMagnitud(long codMagnitud) throws InvalidResult {
	  writeFieldValueObj(fields[nInitialField + 0], new Long(codMagnitud));
	  updateField(fields[nInitialField + 0]);
	}

	/** This class exists in order construct simple Definitions and Fields and it's generated automatically, 
	 * please do not edit it directly or your changes will be lost. 
	 * @exclude
	 */
	public static class GraphList extends ExchangeStructure {
	  private int nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[]{ new GraphReg() });
	  protected GraphList(String name, boolean isSimple, boolean isReadOnly) { super(name, isReadOnly, isSimple); }
	  public GraphList() { this("graphList", false, false); writeArranger(new StructureArrangerNudeImpl(this)); }

		public void addGraphReg(GraphReg graphReg) throws InvalidResult {
		  readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(graphReg);	
		  updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeGraphReg(int nIndex) throws InvalidResult {
		  readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);	
		  updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		
		/** This class exists in order construct simple Definitions and Fields and it's generated automatically, 
		 * please do not edit it directly or your changes will be lost. 
		 * @exclude
		 */
		public static class GraphReg extends ExchangeStructure {
		  private int nInitialField = appendFields(new ExchangeVariable[]{
		  	new ExchangeVariable_DateTime("fec_hor_valor", "", true),
		  	new ExchangeVariable_Double("val_medida", "", true),
		  	new ExchangeVariable_String("des_medida", "", true),
		  	new ExchangeVariable_Int("cod_tipo_gas", "", true)
		  });
		protected GraphReg(String name, boolean isSimple, boolean isReadOnly) { super(name, isReadOnly, isSimple); }
		public GraphReg() { this("graphReg", true, true); writeArranger(new StructureArrangerNudeImpl(this)); }
		
		public void setFecHorValor(java.util.Date fecHorValor) throws InvalidResult {
			writeFieldValueObj(fields[nInitialField + 0], fecHorValor);
			updateField(fields[nInitialField + 0]);
		}
		public void setValMedida(double valMedida) throws InvalidResult {
			writeFieldValueObj(fields[nInitialField + 1], new Double(valMedida));
			updateField(fields[nInitialField + 1]);
		}
		public void setDesMedida(String desMedida) throws InvalidResult {
			writeFieldValueObj(fields[nInitialField + 2], desMedida);
			updateField(fields[nInitialField + 2]);
		}
		public void setCodTipoGas(int codTipoGas) throws InvalidResult {
			writeFieldValueObj(fields[nInitialField + 3], new Integer(codTipoGas));
			updateField(fields[nInitialField + 3]);
		}
		} // class GraphReg
		} // class GraphList

	public void setGraphList(GraphList graphList) throws InvalidResult {
	  readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(graphList);
	  updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	}


	/** This class exists in order construct simple Definitions and Fields and it's generated automatically, 
	 * please do not edit it directly or your changes will be lost. 
	 * @exclude
	 */
	public static class TableList extends ExchangeStructure {
	  private int nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[]{ new TableReg() });
	  protected TableList(String name, boolean isSimple, boolean isReadOnly) { super(name, isReadOnly, isSimple); }
	  public TableList() { this("tableList", false, false); writeArranger(new StructureArrangerNudeImpl(this)); }

		public void addTableReg(TableReg tableReg) throws InvalidResult {
		  readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(tableReg);	
		  updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeTableReg(int nIndex) throws InvalidResult {
		  readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);	
		  updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		
		/** This class exists in order construct simple Definitions and Fields and it's generated automatically, 
		 * please do not edit it directly or your changes will be lost. 
		 * @exclude
		 */
		public static class TableReg extends ExchangeStructure {
		  private int nInitialField = appendFields(new ExchangeVariable[]{
		  	new ExchangeVariable_DateTime("fec_hor_valor", "", true),
		  	new ExchangeVariable_Double("feed_gas", "", true),
		  	new ExchangeVariable_Double("planned_gas", "", true)
		  });
		protected TableReg(String name, boolean isSimple, boolean isReadOnly) { super(name, isReadOnly, isSimple); }
		public TableReg() { this("tableReg", true, true); writeArranger(new StructureArrangerNudeImpl(this)); }
		
		public void setFecHorValor(java.util.Date fecHorValor) throws InvalidResult {
			writeFieldValueObj(fields[nInitialField + 0], fecHorValor);
			updateField(fields[nInitialField + 0]);
		}
		public void setFeedGas(double feedGas) throws InvalidResult {
			writeFieldValueObj(fields[nInitialField + 1], new Double(feedGas));
			updateField(fields[nInitialField + 1]);
		}
		public void setPlannedGas(double plannedGas) throws InvalidResult {
			writeFieldValueObj(fields[nInitialField + 2], new Double(plannedGas));
			updateField(fields[nInitialField + 2]);
		}
		} // class TableReg
		} // class TableList

	
	} // class ListaDatos

} // interface
