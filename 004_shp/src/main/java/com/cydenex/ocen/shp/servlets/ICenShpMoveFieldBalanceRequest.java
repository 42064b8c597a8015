/*
 * Reads the request tree of a move-field-balance call. The root holds one repeatable Order
 * definition, and each Order holds three Long fields: id_gc_balance_config, posicion_balance and
 * optimist_lock. The constructor registers the Order definition, keeps the base index returned by
 * appendComplexDefinitions, and then installs a StructureArrangerNudeImpl. getOrderCount and
 * getOrder add a fixed offset to that base to find the Order slot. Order reads its own fields the
 * same way, from the base returned by appendFields.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArranger;
import isf.servlets.StructureArrangerNudeImpl;

/*
+-- CenShpMoveFieldBalance
    |-- Order
        |-- id_gc_balance_config, Long, Identificador del campo del balance
        |-- posicion_balance, Long, posicion del campo dentro del balance
        |-- optimist_lock, Long, optimist campo del balance
*/

public interface ICenShpMoveFieldBalanceRequest extends Request, IValidable {

  /**
   * Pair this with getOrder to walk every Order instance in the request.
   */
  public int getOrderCount() throws InvalidRequest;

  public Order getOrder(int n) throws InvalidRequest;

  static class __CenShpMoveFieldBalance__ extends ExchangeStructure {

    private int nInitialComplexDefinition;

    protected __CenShpMoveFieldBalance__(String strName, boolean bRepeatable, boolean bMandatory) {
      // ExchangeStructure takes the mandatory flag before the repeatable one
      super(strName, bMandatory, bRepeatable);

      /* complex */
      ExchangeStructure[] complexDefinitions = {
        new Order()
      };
      // The returned value is the base index of this block. getOrderCount and getOrder both add 0
      // to it, so a definition placed before Order in the array would change which slot they read.
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenShpMoveFieldBalance__() {
      this("CenShpMoveFieldBalance", false, false);

      // The arranger is built only after this(...) has registered the Order definition, so it
      // wraps a structure whose definitions are already in place.
      StructureArranger structureArranger = new StructureArrangerNudeImpl(this);
      writeArranger(structureArranger);
    }

    public int getOrderCount() throws InvalidRequest {
      ExchangeStructure exchangeStructure = readFinalStructureForRead(nInitialComplexDefinition + 0);
      return exchangeStructure.readInstanceCount();
    }

    public Order getOrder(int n) throws InvalidRequest {
      ExchangeStructure exchangeStructure = readFinalStructureForRead(nInitialComplexDefinition + 0);
      // The cast is unchecked. It holds because the slot at offset 0 is the Order definition
      // registered in the constructor.
      return (Order) exchangeStructure.readInstance(n);
    }
  }

  static class Order extends ExchangeStructure {

    private int nInitialField;

    protected Order(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);

      /* simple */
      ExchangeVariable[] fields = {
        new ExchangeVariable_Long("id_gc_balance_config", "Identificador del campo del balance"),
        new ExchangeVariable_Long("posicion_balance", "posicion del campo dentro del balance"),
        new ExchangeVariable_Long("optimist_lock", "optimist campo del balance")
      };
      nInitialField = appendFields(fields);
    }

    public Order() {
      // Passed as repeatable and mandatory.
      this("Order", true, true);

      StructureArranger structureArranger = new StructureArrangerNudeImpl(this);
      writeArranger(structureArranger);
    }

    public java.lang.Long getIdGcBalanceConfig() throws InvalidRequest {
      // This reads the inherited fields array, because the constructor's local array of the same
      // name is out of scope here. Offset 0 is id_gc_balance_config, and offsets 1 and 2 below
      // follow the array order posicion_balance and optimist_lock.
      return (java.lang.Long) readFieldValue(fields[nInitialField + 0], false);
    }

    public java.lang.Long getPosicionBalance() throws InvalidRequest {
      return (java.lang.Long) readFieldValue(fields[nInitialField + 1], false);
    }

    public java.lang.Long getOptimistLock() throws InvalidRequest {
      return (java.lang.Long) readFieldValue(fields[nInitialField + 2], false);
    }
  }

}
