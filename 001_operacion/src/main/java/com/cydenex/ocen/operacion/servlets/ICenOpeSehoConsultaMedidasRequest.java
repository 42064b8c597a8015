/*
 * Describes the incoming measurement query request and reads its values back. A root structure
 * holds one Global, which holds a date range, a grouping flag and one RefNode carrying a list of
 * element ids. Each constructor registers its field definitions or child structures and keeps the
 * base index returned by the append call. Every getter reads at that base plus the field's fixed
 * position in the array, so the getters depend on the order of the definition arrays.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

public interface ICenOpeSehoConsultaMedidasRequest extends Request, IValidable {

	public Global getGlobal() throws InvalidRequest;

public static class __CenOpeSehoConsultaMedidas__ extends ExchangeStructure {
	private int nInitialComplexDefinition;
	protected __CenOpeSehoConsultaMedidas__(String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bMandatory, bRepeatable);
		ExchangeStructure[] complexDefinitions = {
			new Global()
		};
		// The stored base index is used for child lookups; getGlobal adds 0 because Global is the
		// only child registered here.
		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	}
	public __CenOpeSehoConsultaMedidas__() {
		this("cenOpe_seho_consulta_medidas", false, false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}
		public Global getGlobal() throws InvalidRequest {
			return  (Global)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
	}	/**
 * Global
 */
public static class Global extends ExchangeStructure {
	private int nInitialSimpleDefinition;
	private int nInitialComplexDefinition;
	protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bMandatory, bRepeatable);
		ExchangeVariable[] simpleDefinitions = {
			new ExchangeVariable_Date("initialDate", "Initial Date", true),
			new ExchangeVariable_Date("endDate", "Final Date", true),
			new ExchangeVariable_Boolean("agrupado", "")
		};
		// The array order fixes the getter offsets. With a base of b, initialDate is read at b+0,
		// endDate at b+1 and agrupado at b+2, so reordering the entries changes what each getter
		// returns.
		nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		ExchangeStructure[] complexDefinitions = {
			new RefNode()
		};
		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	}
	public Global() {
		this("Global", false, false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}
		public RefNode getRefNode() throws InvalidRequest {
			return  (RefNode)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		public Date getInitialDate() throws InvalidRequest {
			return (Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
		public Date getEndDate() throws InvalidRequest {
			return (Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}
		public boolean getAgrupado() throws InvalidRequest {
			// The value is cast to Boolean and unboxed, so a null read would throw
			// NullPointerException instead of returning false; unlike the date getters, this read
			// passes true as the second argument.
			return ((Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true)).booleanValue();
		}
/**
 * RefNode
 *
 */
public static class RefNode extends ExchangeStructure {
	private int nInitialSimpleDefinition;
	protected RefNode(String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bMandatory, bRepeatable);
		ExchangeVariable[] simpleDefinitions = {
			new ExchangeVariable_Long("id_secuencial_elementos", "Reference Node. Normaly a group", true)
		};
		nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	}
	public RefNode() {
		this("refNode", false, false);
		writeArranger(new StructureArrangerNudeImpl(this));
	}
		/**
		 * This field can hold several values; callers loop n from 0 to this count minus one and
		 * pass n to getIdSecuencialElementos.
		 */
		public int getIdSecuencialElementosCount() throws InvalidRequest {
			return simpleDefinitions[nInitialSimpleDefinition + 0].getValueCount();
		}
		public Long getIdSecuencialElementos(int n) throws InvalidRequest {
			return (Long)simpleDefinitions[nInitialSimpleDefinition + 0].getValueObj(n);
		}
	}	}
}
